package app.crash;

import app.persistence.ReportStore;

/** Coordinates the crash reports; the check reads only its store. */
public final class ReportHolder {
    public final ReportStore store;

    public ReportHolder(ReportStore store) {
        this.store = store;
    }
}
