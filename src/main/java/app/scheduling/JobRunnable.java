/*
 * Runs one delivery attempt for a job. Under scheduler.f's guard it first cleans up scheduler.c,
 * then checks for a connected network: when online it calls scheduler.a(job, attempt), and when
 * offline it runs a RetryTask under the guard. A SynchronizationException caught here schedules
 * attempt + 1 through scheduler.d directly. completion runs in finally on every path, including an
 * exception that is not caught.
 */
package app.scheduling;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.scheduling.m_2;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

public final class JobRunnable implements Runnable {

    public final m_2 scheduler;
    public final TransportContext job;
    public final int attempt;
    public final Runnable completion;

    public JobRunnable(m_2 scheduler, TransportContext job, int attempt, Runnable runnable) {
        this.scheduler = scheduler;
        this.job = job;
        this.attempt = attempt;
        this.completion = runnable;
    }

    @Override
    public final void run() {
        try {
            SynchronizationGuard guard = scheduler.f;
            EventStore store = scheduler.c;
            // The guard runs the store's clean-up before connectivity is checked.
            guard.runCriticalSection(store::cleanUp);
            // Having no active network, or having one that is not connected, counts as offline.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) scheduler.a.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            if (!(activeNetworkInfo != null && activeNetworkInfo.isConnected())) {
                // no active connection: reschedule the job with the next attempt number
                scheduler.f.runCriticalSection(new RetryTask(scheduler, job, attempt));
            } else {
                scheduler.a(job, attempt);
            }
        } catch (SynchronizationException exception) {
            scheduler.d.schedule(job, attempt + 1);
        } finally {
            completion.run();
        }
    }
}
