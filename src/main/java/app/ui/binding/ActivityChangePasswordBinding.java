/*
 * Holds the views of the change-password screen, already found and passed in, so screens reach
 * them as typed fields instead of looking each one up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_change_password: the submit button and the four inputs.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
    /**
     * The layout's root, and the only view getRoot returns.
     */
    public final CoordinatorLayout rootView;
    public final AppCompatButton button;
    public final EditText confirmPasswordTextInput;
    public final EditText newPasswordTextInput;
    public final EditText oldPasswordTextInput;
    public final EditText securityAnswerTextInput;

    /**
     * Only stores the given views; nothing is checked for null or looked up here.
     */
    public ActivityChangePasswordBinding(CoordinatorLayout rootView, AppCompatButton button, EditText confirmPasswordTextInput,
            EditText newPasswordTextInput, EditText oldPasswordTextInput, EditText securityAnswerTextInput) {
        this.rootView = rootView;
        this.button = button;
        this.confirmPasswordTextInput = confirmPasswordTextInput;
        this.newPasswordTextInput = newPasswordTextInput;
        this.oldPasswordTextInput = oldPasswordTextInput;
        this.securityAnswerTextInput = securityAnswerTextInput;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
