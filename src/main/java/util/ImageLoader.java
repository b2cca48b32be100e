package util;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Image loading as the user sheet calls it; hands on to app.image.ImageLoader.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void loadImage(SimpleDraweeView view, String url) {
        app.image.ImageLoader.load(view, url);
    }
}
