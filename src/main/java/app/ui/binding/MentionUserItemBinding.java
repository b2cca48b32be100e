/*
 * Gives typed access to the views of one mention row; the constructor only stores them and getRoot
 * returns the row's ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds mention_user_item, one mention: who mentioned the user, the text, when, and the reaction
 * if the mention is one.
 */
public final class MentionUserItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView messageLabel;
    public final TextView messageTimeLabel;
    public final ImageView reactImage;
    public final TextView senderNameLabel;

    /**
     * Stores each view as given without null checks; messageLabel, messageTimeLabel and
     * senderNameLabel are all TextViews, so their argument order matters.
     */
    public MentionUserItemBinding(ConstraintLayout root, TextView messageLabel, TextView messageTimeLabel, ImageView reactImage, TextView senderNameLabel) {
        this.root = root;
        this.messageLabel = messageLabel;
        this.messageTimeLabel = messageTimeLabel;
        this.reactImage = reactImage;
        this.senderNameLabel = senderNameLabel;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
