package heartbeat;

import com.google.android.gms.tasks.Task;

/**
 * HeartBeatController implements this; its payload is built on the background executor.
 */
public interface HeartBeatTaskProvider {
    /**
     * Gets the encoded heart beat payload.
     */
    Task getHeartBeatResult();
}
