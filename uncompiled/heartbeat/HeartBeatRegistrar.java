package heartbeat;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

import ab.b_2;
import z9.e_2;
import z9.t_2;
import z9.u_2;

/**
 * Creates the HeartBeatController as a component so that it can be injected into other components.
 */
public final class HeartBeatRegistrar implements e_2 {

    public final t_2 backgroundExecutor;

    public HeartBeatRegistrar(t_2 backgroundExecutor) {
        this.backgroundExecutor = backgroundExecutor;
    }

    @Override
    public Object h(u_2 container) {
        Context context = container.a(Context.class);
        // The value from c() becomes the controller's username argument.
        String appId = container.a(s9.e_2.class).c();
        Set<HeartBeatTask> heartBeats = container.h(HeartBeatTask.class);
        // Kept unresolved; HeartBeatFlushTask calls get() on it only when storing.
        b_2<ib.g_2> userAgentPublisherProvider =
                container.b(ib.g_2.class);
        // Cast to Executor; the object bound to backgroundExecutor must be one.
        Executor executor = (Executor) container.d(backgroundExecutor);
        HeartBeatController heartBeatController = new HeartBeatController(context,
                appId, heartBeats, userAgentPublisherProvider, executor);
        return heartBeatController;
    }
}
