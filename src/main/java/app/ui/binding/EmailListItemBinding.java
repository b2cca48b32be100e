/*
 * Holds one email list row: the root ConstraintLayout and seven child views passed in by the
 * caller. Nothing here inflates or searches, and the constructor stores each argument as given
 * with no null check.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds layout_email_list_item (EmailItem inflates it and looks the views up): the sender, subject,
 * preview and time texts, the photo and the selected mark inside the ConstraintLayout row.
 */
public final class EmailListItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView emailSenderTextView;
    public final TextView emailSubjectText;
    public final TextView emailSubjectTextView;
    public final TextView emailTime;
    public final ConstraintLayout layout;
    public final SimpleDraweeView profilePhoto;
    public final ImageView selectedIV;

    /**
     * emailSubjectText and emailSubjectTextView are adjacent TextView parameters, so swapping them
     * compiles silently; each must receive the view meant for it.
     */
    public EmailListItemBinding(ConstraintLayout rootView, TextView emailSenderTextView, TextView emailSubjectText, TextView emailSubjectTextView, TextView emailTime, ConstraintLayout layout, SimpleDraweeView profilePhoto, ImageView selectedIV) {
        this.rootView = rootView;
        this.emailSenderTextView = emailSenderTextView;
        this.emailSubjectText = emailSubjectText;
        this.emailSubjectTextView = emailSubjectTextView;
        this.emailTime = emailTime;
        this.layout = layout;
        this.profilePhoto = profilePhoto;
        this.selectedIV = selectedIV;
    }

    /**
     * Returns the ConstraintLayout root typed as a plain View; the public rootView field gives the
     * narrower type.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
