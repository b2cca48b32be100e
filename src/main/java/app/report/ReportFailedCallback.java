package app.report;

import app.error.SmartError;
import app.remote.ApiResponse;
import app.ui.common.SimpleDialogFragment;

import com.torbenex.live.R;
import com.torbenex.live.features.report.ReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Outcome of a report, as the comment report shows it: a failed request shows its error, an
 * answered one a dialog that says whether the report was taken.
 */
public final class ReportFailedCallback extends Lambda implements Function2 {
    public final ReportActivity activity;

    public ReportFailedCallback(ReportActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object response, Object failure) {
        ApiResponse apiResponse = (ApiResponse) response;
        SmartError error = (SmartError) failure;
        if (error != null) {
            this.activity.showError(error);
        } else if (apiResponse != null) {
            if (apiResponse.getSuccess()) {
                new SimpleDialogFragment(R.drawable.ic_successfull_popup, "Report", "The report has been sent for review.", "OK", 16).showIn(this.activity);
            } else {
                new SimpleDialogFragment(R.drawable.ic_error, "Report", "Something went wrong, please try again.", "OK", 16).showIn(this.activity);
            }
        }
        return Unit.INSTANCE;
    }
}
