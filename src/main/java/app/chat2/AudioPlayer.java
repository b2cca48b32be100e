/*
 * Holds a context and a replaceable MediaPlayer slot. PlayerCompletionListener reads the player
 * field directly to reset it when playback ends.
 */
package app.chat2;

import android.content.Context;
import android.media.MediaPlayer;

public final class AudioPlayer {
    public final Context context;
    public MediaPlayer player;

    public MediaPlayer getMediaPlayer() {
        return player;
    }

    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.player = mediaPlayer;
    }

    public AudioPlayer(Context context) {
        this.context = context;
    }
}
