/*
 * Holds the views of a people list row, its photo, username, details and an item layout, stored as
 * given by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;

/** View binding of layout_people_list.xml. */
public final class PeopleItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView details;

    public final ConstraintLayout itemLayout;

    public final SimpleDraweeView profilePhoto;

    public final TextView username;

    /**
     * Unlike the moderator row's bind, nothing here makes itemLayout the same view as rootView;
     * the caller decides what it passes.
     */
    public PeopleItemBinding(ConstraintLayout rootView, TextView details, ConstraintLayout itemLayout, SimpleDraweeView profilePhoto, TextView username) {
        this.rootView = rootView;
        this.details = details;
        this.itemLayout = itemLayout;
        this.profilePhoto = profilePhoto;
        this.username = username;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
