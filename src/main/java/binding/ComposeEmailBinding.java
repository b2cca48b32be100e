/*
 * Holds the compose-email screen's views in final fields set once by the constructor, with getRoot
 * returning the coordinator root; it finds no view itself, so the caller looks each one up and
 * passes it in.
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
 * View binding of activity_compose_email (ComposeEmailActivity builds it in getViews).
 */
public final class ComposeEmailBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final ImageView attachmentImage;
    public final TextView attachmentName;
    public final CardView attachmentPreview;
    public final EditText bodyTextInput;
    public final FloatingActionButton sendEmail;
    public final EditText subjectTextInput;
    public final MaterialToolbar toolbar;
    public final EditText usernameTextInput;

    /**
     * After rootView the parameters run in the alphabetical order of the fields; bodyTextInput,
     * subjectTextInput and usernameTextInput are all EditTexts, so mixing them up compiles but
     * binds each name to another input.
     */
    public ComposeEmailBinding(CoordinatorLayout rootView, ImageView attachmentImage, TextView attachmentName,
            CardView attachmentPreview, EditText bodyTextInput, FloatingActionButton sendEmail,
            EditText subjectTextInput, MaterialToolbar toolbar, EditText usernameTextInput) {
        this.rootView = rootView;
        this.attachmentImage = attachmentImage;
        this.attachmentName = attachmentName;
        this.attachmentPreview = attachmentPreview;
        this.bodyTextInput = bodyTextInput;
        this.sendEmail = sendEmail;
        this.subjectTextInput = subjectTextInput;
        this.toolbar = toolbar;
        this.usernameTextInput = usernameTextInput;
    }

    /**
     * Declared as View, so callers that need the CoordinatorLayout type cast it or read rootView.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
