package androidx.appcompat.widget;

import app.media.PlaybackStateStore;

/**
 * Runnables the app posts, merged by the shrinker into one class: caseId tells which one it is and
 * target is what it acts on.
 */
public final class n1_2 implements Runnable {

    public final int caseId;
    public final Object target;

    public n1_2(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 6: {
                // A listener added to a room with no listeners yet: nothing is stored for it, so it
                // is told Idle, as PlaybackStateStore.addListener does for an id with no state.
                PlaybackStateStore.PlaybackStateListener listener = (PlaybackStateStore.PlaybackStateListener) this.target;
                listener.onStateChanged(PlaybackStateStore.PlaybackStateListener.PlaybackState.Idle.INSTANCE);
                return;
            }
            default:
                throw new IllegalStateException("n1_2: no case " + this.caseId);
        }
    }
}
