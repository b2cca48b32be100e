/*
 * Reacts to recorder state changes for the chat screen. On Started it resets the fragment's audio
 * record view, sets its chunk color and replaces the fragment's CountUpTimer with a new one whose
 * listener is a GameActionListener. On Recording it posts a StateRunnable carrying the state
 * through the fragment's executor to the main thread. Paused, Idle, Error and any other state
 * leave everything unchanged.
 */
package app.chat;

import com.visualizer.amplitude.AudioRecordView;

import app.counter.CountUpTimer;
import app.error.AppExecutors;
import app.media.PlaybackStateStore;
import app.tasks.StateRunnable;
import app.ui.binding.ChatScreenBinding;
import hl.Intrinsics;
import kotlin.reflect.KProperty;
import androidx.viewbinding.ViewBinding;

public final class AudioRecorderStateListener implements PlaybackStateStore.PlaybackStateListener {
    public final ChatFragment fragment;

    public AudioRecorderStateListener(ChatFragment chatRoomFragment) {
        this.fragment = chatRoomFragment;
    }

    @Override
    public final void onStateChanged(PlaybackStateStore.PlaybackStateListener.PlaybackState state) {
        Intrinsics.f(state, "state");
        if (state instanceof PlaybackStateStore.PlaybackStateListener.PlaybackState.Started) {
            ChatFragment fragment = this.fragment;

            KProperty<Object>[] frag_delegates = ChatFragment.delegatedProperties;
            ViewBinding viewBinding = fragment.binding;
            Intrinsics.c(viewBinding);
            AudioRecordView audioRecordView = ((ChatScreenBinding) viewBinding).audioRecordView;
            audioRecordView.u = 0.0f;
            audioRecordView.w.clear();
            audioRecordView.v.clear();
            // The view is invalidated after its fields change so that it redraws from the reset
            // values.
            audioRecordView.invalidate();
            ViewBinding viewBinding2 = fragment.binding;
            Intrinsics.c(viewBinding2);
            ((ChatScreenBinding) viewBinding2).audioRecordView.setChunkColor(-65536);
            CountUpTimer countUpTimer = fragment.bindingHolder;
            // A timer left in bindingHolder by an earlier Started is cancelled before being
            // replaced, so the fragment only references the newest one.
            if (countUpTimer != null) {
                countUpTimer.cancel();
            }
            CountUpTimer countUpTimer2 = new CountUpTimer();
            countUpTimer2.listener = new GameActionListener(fragment);
            // The new timer is flagged running only after its listener has been attached.
            countUpTimer2.running.set(true);
            fragment.bindingHolder = countUpTimer2;
            return;
        }
        if (state instanceof PlaybackStateStore.PlaybackStateListener.PlaybackState.Recording) {
            AppExecutors executor = this.fragment.ex;

            ChatFragment fragment = this.fragment;

            executor.postToMain(new StateRunnable(5, fragment, state));
            return;
        }
        if (!(state instanceof PlaybackStateStore.PlaybackStateListener.PlaybackState.Paused)
                && !(state instanceof PlaybackStateStore.PlaybackStateListener.PlaybackState.Idle)) {
            boolean z = state instanceof PlaybackStateStore.PlaybackStateListener.PlaybackState.Error;
        }
    }
}
