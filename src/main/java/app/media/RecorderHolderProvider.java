/*
 * Zero-argument Kotlin function object whose single INSTANCE returns the static
 * PlaybackStateStore, creating it on the first call.
 */
package app.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecorderHolderProvider extends Lambda<Object> implements Function0<Object> {
    public static final RecorderHolderProvider INSTANCE = new RecorderHolderProvider();

    public RecorderHolderProvider() {
        super(0);
    }

    // Lazily creates the shared store and returns it.
    @Override
    public Object invoke() {
        PlaybackStateStore store;
        if (PlaybackStateStore.instance == null) {
            PlaybackStateStore.instance = new PlaybackStateStore();
        }
        store = PlaybackStateStore.instance;
        // Ensures a non-null return through the Object-typed invoke.
        Intrinsics.checkNotNull(store);
        return store;
    }
}
