/*
 * Holds an avatar image and a label over a root ViewGroup; layoutKind chooses which concrete class
 * getRoot casts that root to.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class AvatarItemBinding implements ViewBinding {
    public final ImageView avatarView;
    public final int layoutKind;
    public final TextView labelView;
    public final ViewGroup rootView;

    @Override
    public final View getRoot() {
        // Kind 0 expects a LinearLayoutCompat root and every other kind expects a RelativeLayout;
        // a mismatch throws ClassCastException when getRoot is called, not in the constructor.
        switch (this.layoutKind) {
            case 0:
                return (LinearLayoutCompat) this.rootView;
            default:
                return (RelativeLayout) this.rootView;
        }
    }

    public AvatarItemBinding(ViewGroup rootView, ImageView avatarView, TextView labelView, int layoutKind) {
        this.layoutKind = layoutKind;
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.labelView = labelView;
    }
}
