/*
 * Component factory selected by kind: kind 0 returns the shared main-thread executor, and any
 * other kind returns FirebaseMessagingRegistrar.a applied to the container.
 */
package app.misc;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import java.util.concurrent.ScheduledExecutorService;

import z9.u_2;

public final class ComponentFactories implements z9.e_2 {
    public final int kind;

    public ComponentFactories(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object h(u_2 componentContainer) {
        // Only 0 has its own branch; every other value, including negatives, takes the default
        // branch.
        switch (kind) {
            case 0:
                final z9.o<ScheduledExecutorService> lazy = ExecutorsRegistrar.a;
                return MainThreadExecutor.INSTANCE;
            default:
                return FirebaseMessagingRegistrar.a(componentContainer);
        }
    }
}
