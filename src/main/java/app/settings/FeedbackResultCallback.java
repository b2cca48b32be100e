/*
 * Two-argument Kotlin function that handles the outcome of a feedback submission. A SmartError
 * takes precedence over any response and is shown as an error dialog. A successful ApiResponse
 * shows a confirmation and clears the form. An unsuccessful one shows the server's message.
 */
package app.settings;

import app.error.SmartError;
import app.remote.ApiResponse;
import app.ui.base.BaseActivity;
import binding.FeedbackBinding;
import app.ui.common.SimpleDialogFragment;

import com.torbenex.live.R;
import com.torbenex.live.features.settings.FeedbackActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.net.UnknownHostException;

public final class FeedbackResultCallback extends Lambda implements Function2 {
    public final FeedbackActivity activity;

    @Override
    public final Object invoke(Object result, Object failure) {
        ApiResponse feedback = (ApiResponse) result;
        SmartError error = (SmartError) failure;
        // A timed-out or empty answer brings neither: nothing is confirmed, and the form stays.
        if (feedback == null && error == null) return Unit.INSTANCE;
        // Error is checked first, so a call that returns both a response and an error is reported
        // as a failure and the form is kept.
        if (error != null) {
            FeedbackActivity act = this.activity;
            int flags = FeedbackActivity.INITIAL_VALUE;
            act.getClass();
            // If the cause is an UnknownHostException, the title is Internet Connection with a
            // fixed text. Any other cause gets Internal Error and the SmartError's own message.
            boolean flag = error.error instanceof UnknownHostException;
            String title = flag ? "Internet Connection" : "Internal Error";
            String errorMessage = flag ? "No internet connection" : error.message;
            // With no message, nothing is shown and the user gets no feedback for this failure.
            if (errorMessage != null) {
                SimpleDialogFragment dialog = new SimpleDialogFragment(R.drawable.ic_error, title,
                        errorMessage, "OK", 16);
                dialog.showIn(act);
            }
        } else if (feedback.getSuccess()) {
            // Success path: the confirmation dialog is shown before the form is reset.
            SimpleDialogFragment dialog = new SimpleDialogFragment(R.drawable.ic_successfull_popup,
                    "Send Feedback", "We received your feedback and get back to you soon!", "OK",
                    16);
            dialog.showIn(this.activity);

            // Clearing the body text means the next submission fails validation until the user
            // types again.
            BaseActivity feedback2 = this.activity;
            int flags = FeedbackActivity.INITIAL_VALUE;
            ((FeedbackBinding) feedback2.getBinding()).bodyTextInput.setText((CharSequence) "");
            ((FeedbackBinding) feedback2.getBinding()).attachmentPreview.setVisibility(8);
            // Resetting the stored image keeps the previous attachment from going out with the
            // next request.
            this.activity.encodedImage = "";
        } else {
            // Response with success false: the server's message becomes the dialog text, and a
            // null message shows nothing.
            String message = feedback.getMessage();
            if (message != null) {
                FeedbackActivity act = this.activity;
                SimpleDialogFragment dialog = new SimpleDialogFragment(R.drawable.ic_error, message,
                        "OK", null, 24);
                dialog.showIn(act);
            }
        }

        return Unit.INSTANCE;
    }

    public FeedbackResultCallback(FeedbackActivity activity) {
        super(2);
        this.activity = activity;
    }
}
