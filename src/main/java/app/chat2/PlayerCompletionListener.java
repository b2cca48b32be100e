/*
 * When playback completes, resets the owning AudioPlayer's current MediaPlayer to the idle state,
 * so it must be set up again before the next play.
 */
package app.chat2;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioPlayer this$0;

    public PlayerCompletionListener(AudioPlayer audioPlayer) {
        this.this$0 = audioPlayer;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer it) {
        AudioPlayer this$0 = this.this$0;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The player stored in the slot is reset, not the callback argument, and an empty slot is
        // skipped.
        MediaPlayer mediaPlayer = this$0.player;
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
    }
}
