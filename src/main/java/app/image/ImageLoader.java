package app.image;

import com.facebook.drawee.view.SimpleDraweeView;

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
}
