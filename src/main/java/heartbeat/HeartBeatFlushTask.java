package heartbeat;

import java.util.concurrent.Callable;

/**
 * A Callable run on the background executor that stores a heart beat for the current user agent.
 */
public final class HeartBeatFlushTask implements Callable {

    public final HeartBeatController controller;
    public HeartBeatFlushTask(HeartBeatController controller) {
        this.controller = controller;
    }

    @Override
    public Object call() {
        // Same lock as HeartBeatPayloadTask, so a store never lands between its read and its
        // clear.
        synchronized (controller) {
            controller.storageProvider.get()
                    .addHeartBeat(System.currentTimeMillis(),
                            controller.userAgentPublisher.get().getUserAgent());
            return null;
        }
    }
}
