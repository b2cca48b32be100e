/*
 * When playback finishes, reports the stored duration as both position and length, marks the media
 * Idle, then cancels and clears the owner's playback timer.
 */
package app.media;

import android.media.MediaPlayer;

import app.counter.CountUpTimer;

import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final Ref.IntRef durationHolder;
    @NotNull
    public final String id;
    @NotNull
    public final MediaPlaybackHelper owner;
    @NotNull
    public final String roomId;

    @Override
    public void onCompletion(@Nullable MediaPlayer player) {
        PlaybackStateStore store = owner.playbackStates();
        // Both values come from the same holder, so the final update reads as complete, e.g. 5000
        // of 5000 ms.
        int position = durationHolder.element;
        int duration = durationHolder.element;
        store.updatePlaying(position, duration, id, roomId);

        store = owner.playbackStates();
        store.updateState(id, roomId, PlaybackStateStore.PlaybackStateListener.PlaybackState.Idle.INSTANCE);
        CountUpTimer timer = owner.playbackTimer;
        if (timer != null) {
            timer.cancel();
        }

        // Clearing the field after cancelling lets other code see that no playback timer is
        // running.
        owner.playbackTimer = (CountUpTimer)null;
    }

    public CompletionListener(MediaPlaybackHelper session, String mediaId, String room, Ref.IntRef holder) {
        super();
        owner = session;
        id = mediaId;
        roomId = room;
        durationHolder = holder;
    }
}
