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
    public final RecordingSession owner;
    @NotNull
    public final String roomId;

    @Override
    public void onCompletion(@Nullable MediaPlayer player) {
        PlaybackStateStore store = owner.getStore();
        // Position and duration come from the same holder, so completion reports them equal, for
        // example 5000 and 5000.
        int position = durationHolder.element;
        int duration = durationHolder.element;
        // Reports the full length before the state below switches to idle.
        store.setPlaying(position, duration, id, roomId);

        store = owner.getStore();
        store.setState(id, roomId, PlaybackStateStore.PlaybackState.Playback.Idle.INSTANCE);
        // Cancelling the play timer stops further playback ticks for this media.
        CountUpTimer timer = owner.playTimer;
        if (timer != null) {
            timer.cancel();
        }

        // Cleared after cancelling so the session no longer holds a finished timer.
        owner.playTimer = (CountUpTimer)null;
    }

    public CompletionListener(RecordingSession session, String mediaId, String room, Ref.IntRef holder) {
        super();
        owner = session;
        id = mediaId;
        roomId = room;
        durationHolder = holder;
    }
}
