package app.report;

import com.torbenex.live.features.report.ReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the progress while a report is being sent: the flag goes to the screen's updateProgress.
 */
public final class ReportSentCallback extends Lambda implements Function1 {
    public final ReportActivity activity;

    public ReportSentCallback(ReportActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object loading) {
        this.activity.updateProgress(null, ((Boolean) loading).booleanValue());
        return Unit.INSTANCE;
    }
}
