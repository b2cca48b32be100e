/*
 * Component factory that builds a HeartBeatController from the container. It looks up the Context,
 * the FirebaseApp persistence key, every registered HeartBeatConsumer, a provider for
 * UserAgentPublisher and the executor named by the qualifier given at construction.
 */
package heartbeat;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.UserAgentPublisher;

/**
 * Creates the HeartBeatController as a component so that it can be injected into other components.
 */
public final class HeartBeatRegistrar implements ComponentFactory {

    public final Qualified backgroundExecutor;

    public HeartBeatRegistrar(Qualified backgroundExecutor) {
        this.backgroundExecutor = backgroundExecutor;
    }

    @Override
    public Object create(ComponentContainer container) {
        Context context = container.get(Context.class);
        // The persistence key becomes the controller's username argument.
        String appId = container.get(FirebaseApp.class).getPersistenceKey();
        // setOf gathers all registered consumers; if the set is empty, flushHeartBeats stores
        // nothing.
        Set<HeartBeatConsumer> heartBeats = container.setOf(HeartBeatConsumer.class);
        // A provider is passed instead of an instance, so the publisher is resolved only when a
        // flush task calls get().
        Provider<UserAgentPublisher> userAgentPublisherProvider =
                container.getProvider(UserAgentPublisher.class);
        // The qualifier picks which executor to fetch; the cast is needed because the raw
        // Qualified key yields an Object.
        Executor executor = (Executor) container.get(backgroundExecutor);
        HeartBeatController heartBeatController = new HeartBeatController(context,
                appId, heartBeats, userAgentPublisherProvider, executor);
        return heartBeatController;
    }
}
