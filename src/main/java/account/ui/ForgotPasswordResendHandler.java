/*
 * Reports the outcome of re-sending a reset code on the forgot-password screen. An error goes to
 * showErrorDialog and anything else to showSuccessDialog, both under the Re-send code title.
 */
package account.ui;

import com.torbenex.live.features.account.ForgotPasswordActivity;

import app.error.SmartError;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ForgotPasswordResendHandler extends Lambda implements Function2 {

    public final ForgotPasswordActivity activity;

    public ForgotPasswordResendHandler(ForgotPasswordActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        String message = (String) first;
        SmartError error = (SmartError) second;
        // Exactly one dialog opens per call. A null error with a null message still takes the
        // success path, so showSuccessDialog then receives null.
        if (error != null) {
            ForgotPasswordActivity.showErrorDialog(this.activity, error, "Re-send code");
        } else {
            ForgotPasswordActivity.showSuccessDialog(this.activity, message, "Re-send code");
        }

        return Unit.INSTANCE;
    }
}
