package app.scheduling;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.scheduling.m_2;

import app.factory.s_2;

public final class JobRunnable implements Runnable {

    public final m_2 scheduler;
    public final s_2 job;
    public final int attempt;
    public final Runnable completion;

    public JobRunnable(m_2 scheduler, u6.j_2 job, int attempt, Runnable runnable) {
        this.scheduler = scheduler;
        this.job = job;
        this.attempt = attempt;
        this.completion = runnable;
    }

    @Override
    public final void run() {
        try {
            c7.b_2 guard = scheduler.f;
            b7.d store = scheduler.c;
            // Kind 0 makes the guard call store.m() before connectivity is checked.
            guard.a(new CallbackAdapter(0, store));
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) scheduler.a.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            if (!(activeNetworkInfo != null && activeNetworkInfo.isConnected())) {
                // no active connection: reschedule the job with the next attempt number
                scheduler.f.a(new RetryTask(scheduler, job, attempt));
            } else {
                scheduler.a(job, attempt);
            }
        } catch (c7.a_2 exception) {
            // A guard failure reschedules with the next attempt number, just as an offline device
            // does.
            scheduler.d.b(job, attempt + 1);
        } finally {
            // Runs on every path, including unchecked exceptions, so the caller's completion is
            // never skipped.
            completion.run();
        }
    }
}
