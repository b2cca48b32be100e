package app.tasks;

import androidx.viewbinding.ViewBinding;

import app.chat.ChatFragment;
import app.media.PlaybackStateStore;
import app.ui.binding.ChatScreenBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable run on the main thread (the shrinker merged several; kind tells which). 5: a recording
 * amplitude update of the chat screen, drawn on its waveform.
 */
public final class StateRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public StateRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 5: {
                ChatFragment fragment = (ChatFragment) this.target;
                PlaybackStateStore.PlaybackStateListener.PlaybackState.Recording state =
                        (PlaybackStateStore.PlaybackStateListener.PlaybackState.Recording) this.value;
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((ChatScreenBinding) binding).audioRecordView.update(state.amplitude);
                return;
            }
            default:
                return;
        }
    }
}
