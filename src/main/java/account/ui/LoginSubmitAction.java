/*
 * Submit action of the login screen. It reads the username, the password, the remember-me box and
 * the offline or online choice from the form. It then checks that the username and password are
 * non-empty and, if both are, launches the login coroutine in the view model's scope. Validation
 * stops at the first empty field, so each attempt sets at most one new inline error.
 */
package account.ui;

import com.google.android.material.textfield.TextInputLayout;
import com.torbenex.live.R;
import com.torbenex.live.features.account.LoginActivity;
import com.torbenex.live.features.account.vm.AccountViewModel;

import account2.LoginCoroutineKt;
import app.ui.binding.LoginBinding;

import extensions.AndroidExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginSubmitAction extends Lambda implements Function0 {

    public final LoginActivity activity;

    public LoginSubmitAction(LoginActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        LoginActivity activity = this.activity;
        // Username and password are stored on the activity before validation, so they hold the
        // last attempt even when that attempt fails.
        activity.username = AndroidExtensions.string(((LoginBinding) activity.getBinding()).loginUserNameEditText);
        activity.password = AndroidExtensions.string(((LoginBinding) activity.getBinding()).loginPasswordEditText);
        boolean rememberMe = ((LoginBinding) activity.getBinding()).buttonRemember.isChecked();
        // The mode is the string offline when that radio button is checked and online in every
        // other case, including when no button is checked.
        String loginMode = ((LoginBinding) activity.getBinding()).loginOfflineRadioButton.isChecked() ? "offline" : "online";
        TextInputLayout layout;
        // Username is checked first; when it is empty, the password field is neither checked nor
        // has its error changed.
        if (activity.username.length() == 0) {
            ((LoginBinding) activity.getBinding()).loginUserNameTextInputLayout.setError("Username is required!");
            layout = ((LoginBinding) activity.getBinding()).loginUserNameTextInputLayout;
            layout.setErrorIconDrawable(R.drawable.ic_field_error);
        } else {
            ((LoginBinding) activity.getBinding()).loginUserNameTextInputLayout.setError(null);
            TextInputLayout passwordLayout = ((LoginBinding) activity.getBinding()).loginPasswordTextInputLayout;
            // The username error was cleared just above, so a fixed username with an empty
            // password shows only the password error.
            if (activity.password.length() != 0) {
                passwordLayout.setError(null);
                // The values are copied into locals so that the coroutine lambda captures them as
                // they were at submit time and does not read the activity fields later.
                AccountViewModel viewModel = (AccountViewModel) activity.viewModel.getValue();
                String username = activity.username;
                String password = activity.password;
                // The activity's token field is passed as the device id argument of the login
                // call.
                String deviceId = activity.token;
                // The coroutine belongs to viewModelScope, so its life follows the view model and
                // not this click. This action returns without waiting for the login to finish.
                kotlinx.coroutines.BuildersKt.launch(viewModel.viewModelScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, continuation) -> LoginCoroutineKt.login(viewModel, username, password, rememberMe, loginMode, deviceId, continuation));
            } else {
                passwordLayout.setError("Password is requires!");
                layout = ((LoginBinding) activity.getBinding()).loginPasswordTextInputLayout;
                layout.setErrorIconDrawable(R.drawable.ic_field_error);
            }
        }

        return Unit.INSTANCE;
    }
}
