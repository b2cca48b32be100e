/*
 * Records app-use heart beats for one persistence key and hands back an encoded payload of them.
 * triggerHeartBeat stores the last-used date when the storage reports that an update is due.
 * flushHeartBeats queues a HeartBeatFlushTask that adds a heart beat for the current user agent,
 * and getHeartBeatResult queues a HeartBeatPayloadTask that drains storage into a string. All
 * three paths lock on the controller, so they never interleave: triggerHeartBeat is a synchronized
 * method and both tasks synchronize on it. Both background paths are skipped while the user is
 * still locked.
 */
package heartbeat;

import android.content.Context;

import androidx.core.os.UserManagerCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Set;
import java.util.concurrent.Executor;

public final class HeartBeatController implements HeartBeatTaskProvider, HeartBeatTrigger {

    public final Provider<HeartBeatStorage> storageProvider;
    public final Set<HeartBeatConsumer> heartBeatInfos;
    public final Executor executor;
    public final Provider<UserAgentPublisher> userAgentPublisher;
    public final Context context;

    public HeartBeatController(
            Context context,
            String username,
            Set<HeartBeatConsumer> heartBeatInfos,
            Provider<UserAgentPublisher> userAgentPublisher,
            Executor executor) {
        // Each get() constructs a fresh HeartBeatStorage from the captured context and username;
        // no instance is cached here.
        this.storageProvider = () -> new HeartBeatStorage(context, username);
        this.heartBeatInfos = heartBeatInfos;
        this.executor = executor;
        this.userAgentPublisher = userAgentPublisher;
        this.context = context;
    }

    /**
     * Returns 3 when a heart beat date was stored now, 1 when none was needed.
     */
    @Override
    public synchronized int triggerHeartBeat() {
        long currentTime = System.currentTimeMillis();
        HeartBeatStorage storage = storageProvider.get();

        boolean shouldUpdate;
        synchronized (storage) {
            // needsUpdate is judged against the time read on entry.
            shouldUpdate = storage.needsUpdate(currentTime);
        }
        if (shouldUpdate) {
            synchronized (storage) {
                // The date is formatted from a new clock reading, written under the last-used-date
                // key and then cached on the same storage object.
                String formatedDate = storage.formatDate(System.currentTimeMillis());
                storage.preferences.edit().putString("last-used-date", formatedDate).commit();
                storage.cacheLastUsedDate(formatedDate);
            }
            return 3;
        }
        return 1;
    }

    // Always throws; instances need the full constructor.
    public HeartBeatController() {
        throw null;
    }

    @Override
    public Task getHeartBeatResult() {
        String result = "";
        // Before the user is unlocked, this returns an already completed task holding an empty
        // string and reads no storage.
        if (!UserManagerCompat.isUserUnlocked(context)) {
            return Tasks.forResult(result);
        }
        // Otherwise the payload is built on the executor, and its string becomes the task's
        // result.
        return Tasks.call(executor,
                new HeartBeatPayloadTask(this));
    }

    /**
     * Stores a heart beat in the background when there are heart beat tasks and the check on the
     * context passes.
     */
    public void flushHeartBeats() {
        // With no heart beat tasks nothing is stored, but Tasks.forResult(null) is still called.
        if (heartBeatInfos.size() <= 0) {
            Tasks.forResult(null);
            return;
        }
        if (!UserManagerCompat.isUserUnlocked(context)) {
            Tasks.forResult(null);
            return;
        }
        Tasks.call(executor,
                new HeartBeatFlushTask(this));
    }

}
