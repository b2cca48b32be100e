/*
 * Critical section that JobRunnable runs under the guard when no network is connected; execute
 * passes attempt + 1 to scheduler.d.schedule, so attempt 2 is rescheduled as 3, and returns null.
 */
package app.scheduling;

import app.scheduling.m_2;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/** Reschedules the job with the next attempt number. */
public final class RetryTask implements SynchronizationGuard.CriticalSection {

    public final TransportContext job;
    public final m_2 scheduler;
    public final int attempt;

    public RetryTask(m_2 scheduler, TransportContext job, int attempt) {
        this.scheduler = scheduler;
        this.job = job;
        this.attempt = attempt;
    }

    @Override
    public final Object execute() {
        scheduler.d.schedule(job, (attempt + 1));
        return null;
    }
}
