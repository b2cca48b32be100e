package account.ui;

import com.google.android.material.textfield.TextInputLayout;
import com.torbenex.live.R;
import com.torbenex.live.features.account.LoginActivity;
import com.torbenex.live.features.account.vm.AccountViewModel;

import account2.LoginCoroutine;
import app.ui.binding.LoginBinding;

import extensions.AndroidExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Login button action. It reads the form and requires a non-empty username and password, then
 * launches the login coroutine.
 */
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
        // latest input even when validation fails.
        activity.username = AndroidExtensions.textOf(((LoginBinding) activity.getBinding()).usernameInput);
        activity.password = AndroidExtensions.textOf(((LoginBinding) activity.getBinding()).passwordInput);
        boolean rememberMe = ((LoginBinding) activity.getBinding()).rememberMe.isChecked();
        // A checked offline box sends mode "offline"; otherwise the mode is "online".
        String loginMode = ((LoginBinding) activity.getBinding()).offlineLogin.isChecked() ? "offline" : "online";
        TextInputLayout layout;
        // The username is checked first. When it is empty, the password field's error state is
        // left as it was.
        if (activity.username.length() == 0) {
            ((LoginBinding) activity.getBinding()).usernameLayout.setError("Username is required!");
            layout = ((LoginBinding) activity.getBinding()).usernameLayout;
            layout.setErrorIconDrawable(R.drawable.ic_field_error);
        } else {
            ((LoginBinding) activity.getBinding()).usernameLayout.setError(null);
            TextInputLayout passwordLayout = ((LoginBinding) activity.getBinding()).passwordLayout;
            // Both field errors are cleared before the request starts, so no stale message remains
            // while it runs.
            if (activity.password.length() != 0) {
                passwordLayout.setError(null);
                AccountViewModel viewModel = (AccountViewModel) activity.viewModel.getValue();
                String username = activity.username;
                String password = activity.password;
                // The activity's token is passed to the coroutine as the device id.
                String deviceId = activity.token;
                t4.a_2.n0(z5.w_2.r(viewModel), null, 0,
                        new LoginCoroutine(viewModel, username, password, rememberMe, loginMode, deviceId, null), 3);
            } else {
                passwordLayout.setError("Password is requires!");
                layout = ((LoginBinding) activity.getBinding()).passwordLayout;
                layout.setErrorIconDrawable(R.drawable.ic_field_error);
            }
        }

        return Unit.INSTANCE;
    }
}
