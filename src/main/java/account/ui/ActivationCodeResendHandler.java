/*
 * Handles the result of asking for a new activation code, given as a message and an error that may
 * each be null. An error takes precedence: it goes to the activity's error display under the
 * Re-send code title. Otherwise a non-null message is shown in a success dialog.
 */
package account.ui;

import com.torbenex.live.R;
import com.torbenex.live.features.account.ActivationActivity;

import app.error.SmartError;
import app.ui.common.SimpleDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ActivationCodeResendHandler extends Lambda implements Function2 {

    public final ActivationActivity activity;

    public ActivationCodeResendHandler(ActivationActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        String message = (String) first;
        SmartError error = (SmartError) second;
        if (error != null) {
            ActivationActivity.showError(this.activity, error, "Re-send code");
            // Clearing the message stops the success dialog from also opening after an error.
            message = null;
        }
        ActivationActivity activity = this.activity;

        if (message != null) {
            (new SimpleDialogFragment(R.drawable.ic_successfull_popup, "Re-send code", message, "ok", 16)).showIn(activity);
        }

        return Unit.INSTANCE;
    }
}
