/*
 * Handles the response to a settings update. Any error is first passed to the activity's
 * showError. A non-null response then also opens a dialog: a success dialog when the response
 * reports success, otherwise an error dialog. Both can happen for one call, and if both arguments
 * are null nothing is shown.
 */
package app.settings;

import app.error.SmartError;
import app.remote.ApiResponse;
import app.ui.common.SimpleDialogFragment;
import com.torbenex.live.R;
import com.torbenex.live.features.settings.SettingActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SettingUpdateResultHandler extends Lambda implements Function2 {
    public final SettingActivity activity;

    public SettingUpdateResultHandler(SettingActivity settingActivity) {
        super(2);
        this.activity = settingActivity;
    }

    @Override
    public final Object invoke(Object response, Object error) {
        ApiResponse apiResponse = (ApiResponse) response;
        SmartError smartError = (SmartError) error;
        if (smartError != null) {
            // This runs before the response is checked, so an error that comes with a response
            // gives both showError and a dialog.
            SettingActivity.showError(this.activity, smartError);
        }
        // A null response skips the dialogs entirely, so an error on its own is shown only through
        // showError.
        if (apiResponse != null) {
            boolean success = apiResponse.getSuccess();
            String str = null;
            // The success dialog shows the answer's message, or the error's when one came with
            // it; the failure dialog shows the error's message.
            if (success) {
                str = apiResponse.getMessage();
                if (smartError != null) {
                    str = smartError.message;
                }
                new SimpleDialogFragment(R.drawable.ic_successfull_popup, "Setting", str, "Ok", 16).showIn(this.activity);
            } else {
                // If the request failed with no error attached, the dialog gets a null message.
                new SimpleDialogFragment(R.drawable.ic_error, "Oops", smartError != null ? smartError.message : null, "Ok", 16).showIn(this.activity);
            }
        }
        return Unit.INSTANCE;
    }
}
