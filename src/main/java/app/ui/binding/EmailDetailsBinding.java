/*
 * Builds the email details screen's binding from one root. bind walks a table of ten ids and
 * throws at the first id that no view answers to. It then casts the found views by position into
 * the private constructor. inflate inflates with no parent and passes the root straight to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.MaterialToolbar;
import com.torbenex.live.R;

/**
 * View binding of activity_email_details (EmailDetailsActivity: one email with its sender, body and
 * image attachment).
 */
public final class EmailDetailsBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final TextView bodyText;
    public final SimpleDraweeView commImage;
    public final View imageContainer;
    public final SimpleDraweeView profilePhoto;
    public final TextView recipientText;
    public final Button saveBtn;
    public final TextView senderName;
    public final TextView subjectText;
    public final TextView timeText;
    public final MaterialToolbar toolbar;

    /**
     * Private, so instances come only from bind, which ensures every field is non-null.
     */
    private EmailDetailsBinding(CoordinatorLayout rootView, TextView bodyText, SimpleDraweeView commImage,
            View imageContainer, SimpleDraweeView profilePhoto, TextView recipientText, Button saveBtn,
            TextView senderName, TextView subjectText, TextView timeText, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.bodyText = bodyText;
        this.commImage = commImage;
        this.imageContainer = imageContainer;
        this.profilePhoto = profilePhoto;
        this.recipientText = recipientText;
        this.saveBtn = saveBtn;
        this.senderName = senderName;
        this.subjectText = subjectText;
        this.timeText = timeText;
        this.toolbar = toolbar;
    }

    /**
     * Returns the root as a plain View although the field is a CoordinatorLayout; callers needing
     * the layout type can read rootView.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    public static EmailDetailsBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout gets no layout params from a container and is not
        // attached anywhere.
        return bind(inflater.inflate(R.layout.activity_email_details, null, false));
    }

    public static EmailDetailsBinding bind(View root) {
        // Position in this array fixes the index in views, and so the cast applied below: views[9]
        // must be the toolbar. Reordering the ids without reordering the casts compiles but throws
        // ClassCastException.
        int[] ids = {R.id.bodyText, R.id.commImage, R.id.imageContainer, R.id.profilePhoto, R.id.recipientText,
                R.id.saveBtn, R.id.senderName, R.id.subjectText, R.id.timeText, R.id.toolbar};
        View[] views = new View[ids.length];
        // Throws at the first null, so later ids are never searched. If commImage, at index 1,
        // were absent, the message would name commImage and indexes 2 to 9 would not be looked up.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // root must be a CoordinatorLayout. imageContainer, at index 2, is passed uncast as a
        // plain View.
        return new EmailDetailsBinding((CoordinatorLayout) root, (TextView) views[0], (SimpleDraweeView) views[1],
                views[2], (SimpleDraweeView) views[3], (TextView) views[4], (Button) views[5], (TextView) views[6],
                (TextView) views[7], (TextView) views[8], (MaterialToolbar) views[9]);
    }
}
