package app.image;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

import app.home.adapter.UserInfoItem;
import extensions.ViewExtensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The app's picture loading into Fresco views (rows and screens call it with a photo's url).
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    /** Shows the picture at url in view; a null url clears the view. */
    public static void load(SimpleDraweeView view, String url) {
        view.setImageURI(url);
    }

    /** The same as load, under the name the rows call. */
    public static void loadUrl(SimpleDraweeView view, String url) {
        load(view, url);
    }

    /** The same as load, under the name the search rows call. */
    public static void loadImage(SimpleDraweeView view, String url) {
        load(view, url);
    }

    /** Whether two ids (or texts) are equal, both null included. */
    public static boolean sameText(String first, String second) {
        return Intrinsics.areEqual(first, second);
    }

    /** The level bot icon of a level, as the home user card shows it. */
    public static int getRankIcon(int level) {
        return UserInfoItem.getLevelIcon(level);
    }

    /** Runs action with the view on each click; a null action leaves the view without a listener. */
    public static void setOnClick(View view, Function1<? super View, Unit> action) {
        if (action == null) {
            view.setOnClickListener(null);
            return;
        }
        ViewExtensions.onClick(view, action);
    }

    /**
     * The colour of a user's "#RRGGBB" colour text; a missing or unreadable text gives the plain
     * member colour.
     */
    public static int parseColor(android.content.Context context, String color) {
        if (color != null) {
            try {
                return android.graphics.Color.parseColor(color);
            } catch (IllegalArgumentException e) {
                // falls back to the member colour below
            }
        }
        return androidx.core.content.ContextCompat.getColor(context, com.torbenex.live.R.color.member);
    }

    /**
     * The user name in its colour over its first length characters; with the legend_shield role
     * the name shows the legend gradient instead, as the people lists show it.
     */
    public static CharSequence styledName(String username, int length, int color, java.util.List<?> roles) {
        android.text.SpannableString name = new android.text.SpannableString(username != null ? username : "");
        name.setSpan(new android.text.style.ForegroundColorSpan(color), 0, length, 17);
        for (Object rules : roles) {
            if (rules instanceof app.model3.Rules && "legend_shield".equals(((app.model3.Rules) rules).getRole())) {
                name.setSpan(new app.chat2.GradientSpan(length), 0, length, 17);
                break;
            }
        }
        return name;
    }
}
