package app.scheduling;

import app.scheduling.m_2;

import app.factory.s_2;

/** Reschedules the job with the next attempt number. */
public final class RetryTask implements c7.b_2.a_2 {

    public final s_2 job;
    public final m_2 scheduler;
    public final int attempt;

    public RetryTask(m_2 scheduler, s_2 job, int attempt) {
        this.scheduler = scheduler;
        this.job = job;
        this.attempt = attempt;
    }

    @Override
    public final Object d() {
        // The increment happens here, so callers pass the attempt that has just run.
        scheduler.d.b(job, (attempt + 1));
        return null;
    }
}
