/*
 * Handles the result of verifying an activation token, given as a message and an error. An error
 * is shown under the Verify Token title. Otherwise a non-null message appears as a short toast and
 * the login screen is launched.
 */
package account.ui;

import android.widget.Toast;

import com.torbenex.live.features.account.ActivationActivity;
import com.torbenex.live.features.account.LoginActivity;

import app.error.SmartError;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import navigation.ActivityLauncher;

public final class ActivationVerifyHandler extends Lambda implements Function2 {

    public final ActivationActivity activity;

    public ActivationVerifyHandler(ActivationActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        String message = (String) first;
        SmartError error = (SmartError) second;
        // Before branching, the error is handed to a helper as text, which reads error: null on
        // success.
        hn.a_2.a.a("error: " + error);
        if (error != null) {
            ActivationActivity.showError(this.activity, error, "Verify Token");
            // With the message dropped, a failed verification never leaves the activation screen.
            message = null;
        }
        ActivationActivity activity = this.activity;

        if (message != null) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            ActivityLauncher.launch(activity, Reflection.getOrCreateKotlinClass(LoginActivity.class), true);
        }

        return Unit.INSTANCE;
    }
}
