/*
 * Handles the result of a request made from the email details screen. An error becomes a short
 * toast. Success returns RESULT_OK to the calling screen, with the activity's email address under
 * the "position" extra, and closes the details activity.
 */
package app.email;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import app.remote.ApiResponse;
import app.error.SmartError;

import com.torbenex.live.features.email.activity.EmailDetailsActivity;

import java.net.UnknownHostException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DetailsResultHandler extends Lambda<Unit> implements Function2<ApiResponse, SmartError, Unit> {
    public final EmailDetailsActivity activity;

    public DetailsResultHandler(EmailDetailsActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(ApiResponse response, SmartError error) {
        // The response must be non-null even when an error is supplied; a null response throws
        // before the error is looked at.
        Intrinsics.checkNotNullParameter(response, "response");
        if (error != null) {
            String message;
            if (error.error instanceof UnknownHostException) {
                message = "No internet connection";
            } else {
                message = error.message;
            }
            // A non-network error that has no message shows no toast and leaves the activity open.
            if (message != null) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("position", activity.getEmailAddress());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
