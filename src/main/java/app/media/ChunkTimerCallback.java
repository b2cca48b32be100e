/*
 * Timer tick listener that forwards each tick to the owner's onPlaybackTick for a fixed media id
 * and room id, ignoring the elapsed time.
 */
package app.media;

import app.counter.CountUpTimer;

import org.jetbrains.annotations.NotNull;

public final class ChunkTimerCallback implements CountUpTimer.TickListener {
    @NotNull
    public final String id;
    @NotNull
    public final MediaPlaybackHelper owner;
    @NotNull
    public final String roomId;

    @Override
    public final void onTick(long elapsed) {
        owner.onPlaybackTick(id, roomId);
    }

    public ChunkTimerCallback(MediaPlaybackHelper session, String mediaId, String room) {
        owner = session;
        id = mediaId;
        roomId = room;
    }
}
