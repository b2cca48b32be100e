/*
 * Holds the feedback screen's views in final fields that the constructor sets once; the caller
 * looks each view up and passes it in, and getRoot returns the coordinator root.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of activity_feedback: the attachment preview (card, image, name), the feedback text, the
 * send button and the toolbar.
 */
public final class FeedbackBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final ImageView attachmentImage;
    public final TextView attachmentName;
    public final CardView attachmentPreview;
    public final EditText bodyTextInput;
    public final FloatingActionButton sendEmail;
    public final MaterialToolbar toolbar;

    /**
     * Each parameter has a different view type, so a call with arguments out of order fails to
     * compile instead of binding the wrong view; bodyTextInput is the only text input.
     */
    public FeedbackBinding(CoordinatorLayout rootView, ImageView attachmentImage, TextView attachmentName,
            CardView attachmentPreview, EditText bodyTextInput, FloatingActionButton sendEmail, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.attachmentImage = attachmentImage;
        this.attachmentName = attachmentName;
        this.attachmentPreview = attachmentPreview;
        this.bodyTextInput = bodyTextInput;
        this.sendEmail = sendEmail;
        this.toolbar = toolbar;
    }

    /**
     * Declared as View, not CoordinatorLayout.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
