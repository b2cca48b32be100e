/*
 * Holds the user pop-up's views, one user's photo and name with four action buttons, so the dialog
 * code reaches them as fields. The caller supplies each view, and getRoot returns the card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of layout_user_dialog: the user's photo and name, and the chat, mail, profile and transfer
 * buttons.
 */
public final class UserDialogBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final ImageButton chatButton;
    public final ImageButton emailButton;
    public final SimpleDraweeView iconView;
    public final MaterialTextView nameView;
    public final ImageButton profileButton;
    public final ImageButton transferButton;

    /**
     * The four ImageButton parameters share a type, so only their order decides whether a listener
     * lands on chat, mail, profile or transfer.
     */
    public UserDialogBinding(MaterialCardView rootView, ImageButton chatButton, ImageButton emailButton, SimpleDraweeView iconView, MaterialTextView nameView, ImageButton profileButton, ImageButton transferButton) {
        this.rootView = rootView;
        this.chatButton = chatButton;
        this.emailButton = emailButton;
        this.iconView = iconView;
        this.nameView = nameView;
        this.profileButton = profileButton;
        this.transferButton = transferButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
