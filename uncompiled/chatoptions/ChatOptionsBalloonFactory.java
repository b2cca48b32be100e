package chatoptions;

import app.enums.EnumSupport;
import app.support.AndroidVersionUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.torbenex.live.R;
import com.skydoves.balloon.Balloon;

import kotlin.jvm.internal.Intrinsics;

public final class ChatOptionsBalloonFactory extends Balloon.Factory {

    @Override
    public final Balloon a(Context context) {
        // resolveAttribute is called with resolveRefs set to true, so a color given by reference
        // ends up as its final value in value.data.
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.cardBackgroundColorCustom, value, true);
        int colorValue = value.data;
        Balloon.Builder builder = new Balloon.Builder(context);
        builder.t = R.layout.layout_chat_options_baloon_dialog;
        builder.f = AndroidVersionUtils.dpToPx(context, 8);
        builder.i = 1;
        builder.h = 2;
        builder.g = 0.5f;
        Resources resources = context.getResources();
        Intrinsics.e(resources, "resources");
        // Converts 4dp to pixels, e.g. 8px on a screen with density 2.0.
        builder.l = resources.getDisplayMetrics().density * 4.0f;
        builder.k = colorValue;
        EnumSupport.checkNotNull(3, "value");
        builder.y = 3;
        builder.w = builder.w;
        return new Balloon(context, builder);
    }
}
