/*
 * Holds the views of one chat room row and builds them from the layout. inflate creates
 * chat_room_item and passes its root to bind. bind looks up the capacity, info and name texts in
 * turn, then either returns the binding or throws naming the first view it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.torbenex.live.R;

/**
 * A chat room row of the room search (chat_room_item): name, description and occupancy on a card;
 * card is the root card itself.
 */
public final class ChatRoomItemBinding implements ViewBinding {
    private final MaterialCardView rootView;

    public final TextView capacity;

    public final MaterialTextView info;

    public final MaterialCardView card;

    public final MaterialTextView name;

    public ChatRoomItemBinding(MaterialCardView rootView, TextView capacity, MaterialTextView info, MaterialCardView card, MaterialTextView name) {
        this.rootView = rootView;
        this.capacity = capacity;
        this.info = info;
        this.card = card;
        this.name = name;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the row gets no layout params from a container and is returned
     * unattached.
     */
    public static ChatRoomItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, or addView throws a NullPointerException
     * after the row has been inflated.
     */
    public static ChatRoomItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater fit layout params to that parent, while the
        // one addView below keeps the view from being added twice.
        View root = inflater.inflate(R.layout.chat_room_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChatRoomItemBinding bind(View rootView) {
        // id is the view being looked up, so the exception names the first one missing.
        int id;
        // Each failed lookup breaks out of this block with id still holding that view's id, which
        // skips the return and falls through to the throw. For example, if capacity is found but
        // info is not, id is R.id.info at the break and name is never searched.
        missingId: {
            id = R.id.capacity;
            TextView capacity = ViewBindings.findChildViewById(rootView, id);
            if (capacity == null) {
                break missingId;
            }
            id = R.id.info;
            MaterialTextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }
            id = R.id.name;
            MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            // rootView must itself be a MaterialCardView, or both casts throw ClassCastException.
            return new ChatRoomItemBinding((MaterialCardView) rootView, capacity, info, (MaterialCardView) rootView, name);
        }
        // Reached only through a break, so id is the first view not found; getResourceName gives
        // its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
