/*
 * Implements ViewBinding only. It stores a reaction row's root, count text and icon exactly as
 * passed, without lookup or null checks, and getRoot returns the stored layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binds inwe_chat_reaction_item, one reaction of a message: its icon and its count. */
public final class ChatAdapter implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView count;
    public final ImageView reactionIcon;

    public ChatAdapter(ConstraintLayout rootView, TextView count, ImageView reactionIcon) {
        this.rootView = rootView;
        this.count = count;
        this.reactionIcon = reactionIcon;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
