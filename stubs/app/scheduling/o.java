package app.scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

/**
 * Stands for datatransport's WorkInitializer under a shrinker's name: the fields a to d are its
 * collaborators in its constructor's order, which the shrunk lambda reads directly.
 */
public final class o {
    public final Executor a;
    public final EventStore b;
    public final WorkScheduler c;
    public final SynchronizationGuard d;

    public o(Executor a, EventStore b, WorkScheduler c, SynchronizationGuard d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
