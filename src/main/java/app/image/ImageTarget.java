package app.image;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torbenex.live.R;

/**
 * Glide listener of the full-screen photo popup: once the picture has loaded, or failed to, the
 * popup's loading indicator goes away. Glide still puts the picture (or the placeholder) into the
 * view, as both callbacks return false.
 */
public final class ImageTarget implements RequestListener<Drawable> {
    public final PopupWindow popup;

    public ImageTarget(PopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        hideLoading();
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        hideLoading();
        return false;
    }

    private void hideLoading() {
        this.popup.getContentView().findViewById(R.id.loading).setVisibility(View.GONE);
    }
}
