/*
 * Holds a row root and a trailing view; layoutKind 0 means a LinearLayoutCompat root, and any
 * other kind means the root is itself an ImageView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ImageRowBinding implements ViewBinding {
    public final int layoutKind;
    public final View rootView;
    public final View trailingView;

    @Override
    public final View getRoot() {
        // This cast throws ClassCastException if rootView's class does not match its kind.
        switch (this.layoutKind) {
            case 0:
                return (LinearLayoutCompat) this.rootView;
            default:
                return (ImageView) this.rootView;
        }
    }

    public ImageRowBinding(View rootView, View trailingView, int layoutKind) {
        this.layoutKind = layoutKind;
        this.rootView = rootView;
        this.trailingView = trailingView;
    }
}
