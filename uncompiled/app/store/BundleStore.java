/*
 * Implements BundleApi on top of an SdkClient, wrapping each call in a task enqueued on the
 * client. Fire-and-forget methods (submit, send, post) enqueue and return at once. Query methods
 * pair their task with a BlockingResult and block the calling thread for up to a per-method
 * timeout, from 50 ms to 10 s. After that they fall back to an empty list or map, a locally
 * generated id, a limit of 25, or whatever awaitString yields.
 */
package app.store;

import sdk.BlockingResult;
import sdk.BundleTask;
import sdk.IdTask;
import sdk.LimitQueryTask;
import sdk.ListQueryTask;
import sdk.MapQueryTask;
import sdk.PostBundleTask;
import sdk.SdkClient;
import sdk.SendBundleTask;
import sdk.StringTask;
import sdk.TextQueryTask;

import android.os.BaseBundle;
import android.os.Bundle;

import sdkapi.BundleApi;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class BundleStore implements BundleApi {
    public final SdkClient client;

    @Override
    public final long generateId() {
        SdkClient sdkClient = this.client;
        // getClass works as a null check. A null client throws NullPointerException before any
        // task is enqueued, and the same pattern repeats in every method.
        sdkClient.getClass();
        BlockingResult result = new BlockingResult();
        sdkClient.enqueue(new IdTask(sdkClient, result, 1));
        // Waits up to 500 ms. A null from unwrap sends control to the local fallback below.
        Long id = (Long) BlockingResult.unwrap(result.awaitBundle(500L), Long.class);
        if (id != null) {
            return id.longValue();
        }
        // No answer in time: build an id locally from a time-seeded random and the client's counter.
        long nanoTime = System.nanoTime();
        sdkClient.clock.getClass();
        // The counter is incremented before it is added. For example, a counter of 4 becomes 5 and
        // the result is the random long plus 5. The new value stays on the client for the next
        // fallback. The long sum can wrap around.
        return new Random(System.currentTimeMillis() ^ nanoTime).nextLong() + (sdkClient.idCounter = 1 + sdkClient.idCounter);
    }

    public BundleStore(SdkClient client) {
        this.client = client;
    }

    @Override
    public final List queryList(String first, String second) {
        SdkClient sdkClient = this.client;
        sdkClient.getClass();
        BlockingResult result = new BlockingResult();
        sdkClient.enqueue(new ListQueryTask(sdkClient, first, second, result));
        // Waits up to 5 seconds. A null result becomes Collections.emptyList, which is immutable.
        List list = (List) BlockingResult.unwrap(result.awaitBundle(5000L), List.class);
        return list == null ? Collections.emptyList() : list;
    }

    @Override
    public final Map queryMap(String first, String second, boolean flag) {
        SdkClient sdkClient = this.client;
        sdkClient.getClass();
        BlockingResult result = new BlockingResult();
        sdkClient.enqueue(new MapQueryTask(sdkClient, first, second, flag, result));
        BaseBundle bundle = result.awaitBundle(5000L);
        // A timeout (null) and an empty bundle give the same immutable empty map, so callers
        // cannot tell them apart.
        if (bundle == null || bundle.size() == 0) {
            return Collections.emptyMap();
        }
        // Example: a bundle with a=1L and b=true yields a map holding only a=1, so the result may
        // be smaller than the bundle.
        HashMap map = new HashMap(bundle.size());
        // Only Double, Long and String values are copied over.
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if ((value instanceof Double) || (value instanceof Long) || (value instanceof String)) {
                map.put(key, value);
            }
        }
        return map;
    }

    @Override
    public final void submitBundle(Bundle bundle) {
        SdkClient sdkClient = this.client;
        sdkClient.getClass();
        // Enqueues the task and returns without waiting for it to run.
        sdkClient.enqueue(new BundleTask(sdkClient, bundle, 0));
    }

    @Override
    public final void sendBundle(String first, String second, Bundle bundle) {
        SdkClient sdkClient = this.client;
        sdkClient.getClass();
        sdkClient.enqueue(new SendBundleTask(sdkClient, first, second, bundle));
    }

    @Override
    public final String fetchQuickString() {
        SdkClient sdkClient = this.client;
        sdkClient.getClass();
        BlockingResult result = new BlockingResult();
        sdkClient.enqueue(new BundleTask(sdkClient, result, 1));
        // Uses 50 ms, the shortest wait in this class.
        return result.awaitString(50L);
    }

    @Override
    public final String fetchSecondaryText() {
        SdkClient sdkClient = this.client;
        sdkClient.getClass();
        BlockingResult result = new BlockingResult();
        sdkClient.enqueue(new TextQueryTask(sdkClient, result, 1));
        // Uses the same text task as fetchPrimaryText, but with the other mode value, and the same
        // 500 ms wait.
        return result.awaitString(500L);
    }

    @Override
    public final void sendString(String value) {
        SdkClient sdkClient = this.client;
        sdkClient.getClass();
        sdkClient.enqueue(new IdTask(sdkClient, value, 0));
    }

    @Override
    public final void postBundle(String first, String second, Bundle bundle) {
        SdkClient sdkClient = this.client;
        sdkClient.getClass();
        sdkClient.enqueue(new PostBundleTask(sdkClient, first, second, bundle));
    }

    @Override
    public final String fetchString() {
        SdkClient sdkClient = this.client;
        sdkClient.getClass();
        BlockingResult result = new BlockingResult();
        sdkClient.enqueue(new StringTask(sdkClient, result, 1));
        return result.awaitString(500L);
    }

    @Override
    public final String fetchPrimaryText() {
        SdkClient sdkClient = this.client;
        sdkClient.getClass();
        BlockingResult result = new BlockingResult();
        sdkClient.enqueue(new TextQueryTask(sdkClient, result, 0));
        return result.awaitString(500L);
    }

    @Override
    public final void postString(String value) {
        SdkClient sdkClient = this.client;
        sdkClient.getClass();
        sdkClient.enqueue(new StringTask(sdkClient, value, 0));
    }

    @Override
    public final int fetchLimit(String name) {
        SdkClient sdkClient = this.client;
        sdkClient.getClass();
        BlockingResult result = new BlockingResult();
        sdkClient.enqueue(new LimitQueryTask(sdkClient, name, result));
        // Waits up to 10 seconds, the longest timeout here, before falling back to the default
        // below.
        Integer limit = (Integer) BlockingResult.unwrap(result.awaitBundle(10000L), Integer.class);
        // Defaults to 25 when no answer arrives in time.
        return limit == null ? 25 : limit.intValue();
    }
}
