/*
 * Handles the result of updating the password. An error is shown in the forgot-password screen's
 * error dialog titled Update Password. Otherwise a non-null message is shown as a short toast and
 * the login screen is launched.
 */
package account.ui;

import android.widget.Toast;

import com.torbenex.live.features.account.ForgotPasswordActivity;
import com.torbenex.live.features.account.LoginActivity;

import app.error.SmartError;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import navigation.ActivityLauncher;

public final class ForgotPasswordUpdateHandler extends Lambda implements Function2 {

    public final ForgotPasswordActivity activity;

    public ForgotPasswordUpdateHandler(ForgotPasswordActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        String message = (String) first;
        SmartError error = (SmartError) second;
        if (error != null) {
            ForgotPasswordActivity.showErrorDialog(this.activity, error, "Update Password");
        } else {
            ForgotPasswordActivity activity = this.activity;

            // A success without a message shows nothing and leaves the user on this screen.
            if (message != null) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                ActivityLauncher.launch(activity, Reflection.getOrCreateKotlinClass(LoginActivity.class), true);
            }
        }

        return Unit.INSTANCE;
    }
}
