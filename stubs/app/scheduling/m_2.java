/*
 * Keeps the nine collaborators in public final fields and builds one datatransport Uploader from
 * them once, in the constructor; each call to a(context, attempt) goes to that Uploader, and the
 * class never reads its public fields again.
 */
package app.scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.BackendResponse;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.concurrent.Executor;

/**
 * Stands for datatransport's Uploader under a shrinker's name. The fields a to i are the Uploader's
 * collaborators in its constructor's order (the shrunk lambdas read them directly);
 * a(context, attempt) hands on to Uploader.logAndUpdateState.
 */
public final class m_2 {
    public final Context a;
    public final BackendRegistry b;
    public final EventStore c;
    public final WorkScheduler d;
    public final Executor e;
    public final SynchronizationGuard f;
    public final Clock g;
    public final Clock h;
    public final ClientHealthMetricsStore i;
    private final Uploader uploader;

    public m_2(Context a, BackendRegistry b, EventStore c, WorkScheduler d, Executor e,
            SynchronizationGuard f, Clock g, Clock h, ClientHealthMetricsStore i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.uploader = new Uploader(a, b, c, d, e, f, g, h, i);
    }

    public BackendResponse a(TransportContext transportContext, int attempt) {
        return uploader.logAndUpdateState(transportContext, attempt);
    }
}
