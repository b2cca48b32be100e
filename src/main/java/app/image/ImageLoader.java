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
}
