/*
 * Carries the views of one footprint row so that a list adapter can fill them without repeated
 * lookups. The constructor fixes every reference once, and getRoot returns the constraint layout
 * that wraps the row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds layout_foot_print_list_item, one profile view: who viewed (name, photo, "gender, level,
 * country") and when.
 */
public final class FootPrintListItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView addressTextView;
    public final TextView nameTextView;
    public final TextView timeTextView;
    public final SimpleDraweeView profilePhoto;

    /**
     * Stores each reference exactly as given. Nothing here checks for null, so a missing view only
     * shows up when its field is first used.
     */
    public FootPrintListItemBinding(ConstraintLayout rootView, TextView addressTextView, TextView nameTextView, TextView timeTextView, SimpleDraweeView profilePhoto) {
        this.rootView = rootView;
        this.addressTextView = addressTextView;
        this.nameTextView = nameTextView;
        this.timeTextView = timeTextView;
        this.profilePhoto = profilePhoto;
    }

    /**
     * Returns the row's outer layout, typed as View as the interface declares.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
