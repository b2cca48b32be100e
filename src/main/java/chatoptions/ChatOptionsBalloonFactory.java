/*
 * Builds the popup balloon for chat options: it reads a card background color from the current
 * theme, then configures a balloon that inflates the chat options layout. The balloon has a small
 * bottom arrow aligned to its anchor, rounded corners and a fade animation.
 */
package chatoptions;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.torbenex.live.R;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class ChatOptionsBalloonFactory extends Balloon.Factory {

    @Override
    public final Balloon create(Context context, LifecycleOwner lifecycle) {
        TypedValue value = new TypedValue();
        // Because references are resolved, value.data holds the final color even when the theme
        // attribute points at a plain color resource rather than a literal.
        context.getTheme().resolveAttribute(R.attr.cardBackgroundColorCustom, value, true);
        int colorValue = value.data;
        Balloon.Builder builder = new Balloon.Builder(context);
        builder.setLayout(R.layout.layout_chat_options_baloon_dialog);
        builder.setArrowSize(8);
        builder.setArrowOrientation(ArrowOrientation.BOTTOM);
        builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR);
        builder.setArrowPosition(0.5f);
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        builder.setCornerRadius(4.0f);
        builder.setBackgroundColor(colorValue);
        builder.setBalloonAnimation(BalloonAnimation.FADE);
        return builder.build();
    }
}
