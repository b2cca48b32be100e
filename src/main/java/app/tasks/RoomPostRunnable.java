package app.tasks;

import java.util.Map;

import app.media.PlaybackStateStore;

/**
 * Runnable posted to the main thread (the shrinker merged several; kind tells which). 1: hands a
 * new playback state to the listener registered for that id in that room, if there is one.
 */
public final class RoomPostRunnable implements Runnable {
    public final PlaybackStateStore store;
    public final String roomId;
    public final String id;
    public final PlaybackStateStore.PlaybackStateListener.PlaybackState state;
    public final int kind;

    public RoomPostRunnable(PlaybackStateStore store, String roomId, String id,
                            PlaybackStateStore.PlaybackStateListener.PlaybackState state, int kind) {
        this.store = store;
        this.roomId = roomId;
        this.id = id;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                Map<String, PlaybackStateStore.PlaybackStateListener> roomListeners = this.store.listeners.get(this.roomId);
                PlaybackStateStore.PlaybackStateListener listener = roomListeners != null ? roomListeners.get(this.id) : null;
                if (listener != null) {
                    listener.onStateChanged(this.state);
                }
                return;
            }
            default:
                return;
        }
    }
}
