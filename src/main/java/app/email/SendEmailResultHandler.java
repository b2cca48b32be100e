/*
 * Shows the outcome of sending an email on the compose screen. A SmartError produces an error
 * dialog. Without an error, a response whose success flag is set produces a success dialog, clears
 * the username, subject and body fields and hides the attachment preview. Any other response
 * produces an error dialog that quotes the server's message.
 */
package app.email;

import android.view.View;

import app.error.SmartError;
import app.remote.ApiResponse;
import binding.ComposeEmailBinding;
import app.ui.common.SimpleDialogFragment;
import timber.log.Timber;

import com.torbenex.live.features.email.activity.ComposeEmailActivity;

import java.net.UnknownHostException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SendEmailResultHandler extends Lambda<Unit> implements Function2<ApiResponse, SmartError, Unit> {
    public final ComposeEmailActivity activity;

    public SendEmailResultHandler(ComposeEmailActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(ApiResponse result, SmartError error) {
        if (error != null) {
            // A failed host lookup is reported under the title "Connection" with fixed wording,
            // and an error without a message shows no dialog at all.
            boolean hostError = error.error instanceof UnknownHostException;
            String title = hostError ? "Connection" : "Send email";
            String message = hostError ? "No internet connection" : error.message;
            if (message != null) {
                new SimpleDialogFragment(com.torbenex.live.R.drawable.ic_error, title, message, "OK", 16).showIn(activity);
            }
        } else {
            Timber.d("result: " + result);
            // A null result counts as a failure, so the failure dialog shows "null" after the line
            // break.
            boolean success = result != null && result.getSuccess();
            if (success) {
                new SimpleDialogFragment(com.torbenex.live.R.drawable.ic_successfull_popup, "Send email",
                        "Sent email successfully!", "OK", 16).showIn(activity);
                ((ComposeEmailBinding) activity.getBinding()).subjectTextInput.setText("");
                ((ComposeEmailBinding) activity.getBinding()).bodyTextInput.setText("");
                ((ComposeEmailBinding) activity.getBinding()).usernameTextInput.setText("");
                ((ComposeEmailBinding) activity.getBinding()).attachmentPreview.setVisibility(View.GONE);
            } else {
                String msg = result != null ? result.getMessage() : null;
                new SimpleDialogFragment(com.torbenex.live.R.drawable.ic_error, null,
                        "You can't send email because\n" + msg, "OK", 16).showIn(activity);
            }
        }
        return Unit.INSTANCE;
    }
}
