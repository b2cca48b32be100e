/*
 * Collects the fifteen views of the password-reset screen into public final fields. Its only
 * behaviour is assignment in the constructor, with getRoot exposing the coordinator layout.
 * Whatever fills the binding must look the views up itself and pass them in the order the
 * constructor lists.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of activity_forgot_password (ForgotPasswordActivity builds it in getViews).
 */
public final class ForgotPasswordBinding implements ViewBinding {
    /**
     * Public and typed as CoordinatorLayout, so code that needs coordinator-specific calls can use
     * this field rather than getRoot, which returns a plain View.
     */
    public final CoordinatorLayout rootView;
    public final Button buttonReset;
    public final Button buttonUpdate;
    public final TextView forgetPassword;
    public final EditText confirmPasswordEditText;
    public final EditText passwordEditText;
    public final EditText tokenEditText;
    public final EditText usernameEditText;
    public final TextInputLayout layoutConfirmPassword;
    public final TextInputLayout layoutPassword;
    public final TextInputLayout layoutToken;
    public final TextInputLayout usernameLayout;
    public final TextView resend;
    public final TextView resetMessage;
    public final MaterialToolbar toolbar;

    /**
     * Every argument is positional, and several share a type: four EditTexts, four
     * TextInputLayouts, four TextViews and two Buttons. Swapping two of the same type still
     * compiles but binds the wrong view, so callers must keep this exact order.
     */
    public ForgotPasswordBinding(CoordinatorLayout rootView, Button buttonReset, Button buttonUpdate, TextView forgetPassword, EditText confirmPasswordEditText, EditText passwordEditText, EditText tokenEditText, EditText usernameEditText, TextInputLayout layoutConfirmPassword, TextInputLayout layoutPassword, TextInputLayout layoutToken, TextInputLayout usernameLayout, TextView resend, TextView resetMessage, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonReset = buttonReset;
        this.buttonUpdate = buttonUpdate;
        this.forgetPassword = forgetPassword;
        this.confirmPasswordEditText = confirmPasswordEditText;
        this.passwordEditText = passwordEditText;
        this.tokenEditText = tokenEditText;
        this.usernameEditText = usernameEditText;
        this.layoutConfirmPassword = layoutConfirmPassword;
        this.layoutPassword = layoutPassword;
        this.layoutToken = layoutToken;
        this.usernameLayout = usernameLayout;
        this.resend = resend;
        this.resetMessage = resetMessage;
        this.toolbar = toolbar;
    }

    /**
     * Declared to return View, so a caller that needs the coordinator layout must read rootView
     * instead of casting.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
