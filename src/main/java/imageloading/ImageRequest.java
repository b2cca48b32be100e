package imageloading;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;

/**
 * One picture request of ImageLoader: the url, a placeholder and whether the picture is cropped to
 * a circle; into() hands them to Glide.
 */
public final class ImageRequest {
    private final String url;
    private int placeholder;
    private boolean circleCrop;

    ImageRequest(String url) {
        this.url = url;
    }

    public ImageRequest placeholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public ImageRequest circleCrop() {
        this.circleCrop = true;
        return this;
    }

    /** Loads the picture into view; listener (may be null) hears how the load ended. */
    public void into(ImageView view, RequestListener<Drawable> listener) {
        RequestBuilder<Drawable> request = Glide.with(view).load(url).listener(listener);
        if (placeholder != 0) {
            request = request.placeholder(placeholder);
        }
        if (circleCrop) {
            request = request.circleCrop();
        }
        request.into(view);
    }
}
