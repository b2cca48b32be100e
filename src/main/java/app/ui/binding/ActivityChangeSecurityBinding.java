/*
 * Holds the security-question change screen's views exactly as handed to the constructor, with no
 * lookup or null check. Callers read the public fields directly, so each field is whatever the
 * builder passed, null included. getRoot returns the coordinator layout given as rootView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of activity_change_security_settings: the submit button, the new answer, the spinner of
 * new questions, the current question, the current answer and the toolbar.
 */
public final class ActivityChangeSecurityBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final AppCompatButton button;
    public final EditText newSecurityAnswerTextInput;
    public final Spinner newSecurityQuestion;
    public final TextView oldSecurityQuestion;
    public final EditText securityAnswerTextInput;
    public final MaterialToolbar toolbar;

    /**
     * The two EditText parameters, new answer first and current answer last, sit on either side of
     * the spinner and the text view. Swapping them would compile and leave the current answer read
     * from newSecurityAnswerTextInput.
     */
    public ActivityChangeSecurityBinding(CoordinatorLayout rootView, AppCompatButton button, EditText newSecurityAnswerTextInput,
            Spinner newSecurityQuestion, TextView oldSecurityQuestion, EditText securityAnswerTextInput, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.button = button;
        this.newSecurityAnswerTextInput = newSecurityAnswerTextInput;
        this.newSecurityQuestion = newSecurityQuestion;
        this.oldSecurityQuestion = oldSecurityQuestion;
        this.securityAnswerTextInput = securityAnswerTextInput;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
