/*
 * When the player finishes preparing, stores its duration in milliseconds into the IntRef, so
 * other callbacks holding the same ref can read it.
 */
package app.media;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Ref;

public final class DurationListener implements MediaPlayer.OnPreparedListener {
    public final Ref.IntRef durationHolder;
    public final MediaPlayer player;

    public DurationListener(Ref.IntRef holder, MediaPlayer mediaPlayer) {
        super();
        durationHolder = holder;
        player = mediaPlayer;
    }

    @Override
    public final void onPrepared(MediaPlayer preparedPlayer) {
        durationHolder.element = player.getDuration();
    }
}
