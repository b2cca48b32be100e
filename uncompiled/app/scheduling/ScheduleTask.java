package app.scheduling;

import app.scheduling.m_2;

import app.factory.s_2;

public final class ScheduleTask implements c7.b_2.a_2 {

    public final s_2 job;
    public final Iterable contexts;
    public final m_2 scheduler;
    public final long delay;

    public ScheduleTask(
            m_2 scheduler,
            Iterable contexts,
            s_2 job,
            long delay
    ) {
        this.scheduler = scheduler;
        this.contexts = contexts;
        this.job = job;
        this.delay = delay;
    }

    @Override
    public final Object d() {
        // delay is relative. It becomes an absolute time using scheduler.g, so a clock reading of
        // 1000 with a delay of 500 stores 1500. t0 runs before q0.
        scheduler.c.t0(this.contexts);
        scheduler.c.q0(
                scheduler.g.a() + this.delay, job);

        return null;
    }
}
