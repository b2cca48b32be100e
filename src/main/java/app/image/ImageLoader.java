package app.image;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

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

    /** load under the name rows call it by. */
    public static void loadUrl(SimpleDraweeView view, String url) {
        load(view, url);
    }

    /** load under the name the search rows call it by. */
    public static void loadImage(SimpleDraweeView view, String url) {
        load(view, url);
    }

    /** True when both strings are null or equal (Intrinsics.areEqual). */
    public static boolean sameText(String first, String second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Runs action with the view on each click (extensions.ViewExtensions.onClick). */
    public static void setOnClick(View view, Function1<? super View, Unit> action) {
        extensions.ViewExtensions.onClick(view, action);
    }

    /** The level's icon for the search rows, whose label is the user's level (UserInfoItem.getLevelIcon). */
    public static int getRankIcon(int level) {
        return app.home.adapter.UserInfoItem.getLevelIcon(level);
    }
}
