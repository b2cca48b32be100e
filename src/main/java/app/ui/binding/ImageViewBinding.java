/*
 * Wraps one image view and its root, with getRoot casting the root according to the variant the
 * caller passes in.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

// Variant 0 has a ConstraintLayout root; any other variant has the ImageView itself as root.
public final class ImageViewBinding implements ViewBinding {
    public final int variant;

    public final android.view.View rootView;

    public final android.widget.ImageView imageView;

    /**
     * The caller chooses the variant; when it is not 0, rootView must be an ImageView, otherwise
     * getRoot throws ClassCastException.
     */
    public ImageViewBinding(android.view.View rootView, android.widget.ImageView imageView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public final android.view.View getRoot() {
        switch (this.variant) {
            case 0:
                return (androidx.constraintlayout.widget.ConstraintLayout) this.rootView;
            default:
                return (android.widget.ImageView) this.rootView;
        }
    }

}
