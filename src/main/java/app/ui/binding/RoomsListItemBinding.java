/*
 * Carries one room row's views for a list adapter to fill. The constructor keeps what it is given,
 * and getRoot returns the row layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binds rooms_list_item, one room row: its name and its member count against capacity. */
public final class RoomsListItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView membersTextView;
    public final TextView nameTextView;
    public final ConstraintLayout roomItemLayout;

    /**
     * rootView and roomItemLayout are both ConstraintLayout, as the two texts are both TextView,
     * so either pair can be swapped without a compile error.
     */
    public RoomsListItemBinding(ConstraintLayout rootView, TextView membersTextView, TextView nameTextView, ConstraintLayout roomItemLayout) {
        this.rootView = rootView;
        this.membersTextView = membersTextView;
        this.nameTextView = nameTextView;
        this.roomItemLayout = roomItemLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
