package animator;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds an animation's progress (0 to 1) and tells its progress listeners each time it changes.
 */
public class AnimationHost {
    /** Told after the progress changed; reads it back through getProgress(). */
    public interface ProgressListener {
        void onProgressChanged();
    }

    private final List<ProgressListener> progressListeners = new ArrayList<>();
    private float progress;

    public final float getProgress() {
        return progress;
    }

    public final void setProgress(float progress) {
        this.progress = progress;
        for (ProgressListener listener : new ArrayList<>(progressListeners)) {
            listener.onProgressChanged();
        }
    }

    public final void addProgressListener(ProgressListener listener) {
        progressListeners.add(listener);
    }
}
