package heartbeat;

import android.content.Context;

import ab.b_2;
import libraryversion.g_2;
import j8.l_2;
import j8.u_2;

import java.util.Set;
import java.util.concurrent.Executor;

public final class HeartBeatController implements HeartBeatTaskProvider, HeartBeatTrigger {

    public final b_2<HeartBeatStorage> storageProvider;
    public final Set<HeartBeatTask> heartBeatInfos;
    public final Executor executor;
    public final b_2<g_2> userAgentPublisher;
    public final Context context;

    public HeartBeatController(
            Context context,
            String username,
            Set<HeartBeatTask> heartBeatInfos,
            b_2<g_2> userAgentPublisher,
            Executor executor) {
        // Every get() makes a new HeartBeatStorage for username, so locking a storage guards one
        // call only; the controller lock orders callers.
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
            shouldUpdate = storage.needsUpdate(currentTime);
        }
        if (shouldUpdate) {
            synchronized (storage) {
                String formatedDate = storage.formatDate(System.currentTimeMillis());
                // commit() writes synchronously, so the date is on disk before it is cached.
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
    public u_2 getHeartBeatResult() {
        String result = "";
        // On this path no storage is read or cleared.
        if (!h0.k_2.a(context)) {
            return l_2.d(result);
        }
        // Built on executor by HeartBeatPayloadTask, which also empties storage.
        return l_2.c(
                new HeartBeatPayloadTask(this),
                executor);
    }

    /**
     * Stores a heart beat in the background when there are heart beat tasks and the check on the
     * context passes.
     */
    public void flushHeartBeats() {
        // With no heart beat tasks nothing is stored, but l_2.d(null) is still called.
        if (heartBeatInfos.size() <= 0) {
            l_2.d(null);
            return;
        }
        if (!h0.k_2.a(context)) {
            l_2.d(null);
            return;
        }
        l_2.c(
                new HeartBeatFlushTask(this), executor);
    }

}
