package app.scheduling;

import app.scheduling.m_2;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class ScheduleTask implements SynchronizationGuard.CriticalSection {

    public final TransportContext job;
    public final Iterable contexts;
    public final m_2 scheduler;
    public final long delay;

    public ScheduleTask(
            m_2 scheduler,
            Iterable contexts,
            TransportContext job,
            long delay
    ) {
        this.scheduler = scheduler;
        this.contexts = contexts;
        this.job = job;
        this.delay = delay;
    }

    @Override
    public final Object execute() {
        // delay is relative. It becomes an absolute time using scheduler.g, so a clock reading of
        // 1000 with a delay of 500 stores 1500. The failures are recorded first.
        scheduler.c.recordFailure(this.contexts);
        scheduler.c.recordNextCallTime(job,
                scheduler.g.getTime() + this.delay);

        return null;
    }
}
