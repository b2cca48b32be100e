package entry;

import com.torbenex.live.features.report.ReportActivity;

/**
 * The report screen's injector: generatedComponent() is cast to this interface and called once.
 */
public interface InjectorEntry {
    void injectReportActivity(ReportActivity reportActivity);
}
