/*
 * Reports the outcome of resetting the password on the forgot-password screen. A non-null error
 * opens the error dialog and every other case opens the success dialog, both titled Reset
 * Password.
 */
package account.ui;

import com.torbenex.live.features.account.ForgotPasswordActivity;

import app.error.SmartError;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ForgotPasswordResetHandler extends Lambda implements Function2 {

    public final ForgotPasswordActivity activity;

    public ForgotPasswordResetHandler(ForgotPasswordActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        String message = (String) first;
        SmartError error = (SmartError) second;
        // When there is no error, the success path runs even if the message is null, so
        // showSuccessDialog must accept a null message.
        if (error != null) {
            ForgotPasswordActivity.showErrorDialog(this.activity, error, "Reset Password");
        } else {
            ForgotPasswordActivity.showSuccessDialog(this.activity, message, "Reset Password");
        }

        return Unit.INSTANCE;
    }
}
