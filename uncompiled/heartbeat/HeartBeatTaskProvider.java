package heartbeat;

import j8.u_2;

/**
 * HeartBeatController implements this; its payload is built on the background executor.
 */
public interface HeartBeatTaskProvider {
    /**
     * Gets the encoded heart beat payload.
     */
    u_2 getHeartBeatResult();
}
