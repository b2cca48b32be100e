/*
 * On each timer tick, reads the recorder's peak amplitude since the last read and pushes it with
 * this sampler's tag into the shared playback state store.
 */
package app.media;

import android.media.MediaRecorder;

import app.counter.CountUpTimer;

import org.jetbrains.annotations.NotNull;

public final class AmplitudeSampler implements CountUpTimer.TickListener {
    @NotNull
    public final String tag;
    @NotNull
    public final MediaPlaybackHelper owner;

    @Override
    public final void onTick(long elapsed) {
        int maxAmp = 0;
        try {
            MediaRecorder recorder = owner.recorderHolder.recorder;
            // With no recorder the tick still reports an amplitude of 0.
            if (recorder != null) {
                maxAmp = recorder.getMaxAmplitude();
            }
            owner.playbackStates().updateRecording(maxAmp, tag);
        } catch (RuntimeException e) {
            CountUpTimer timer = owner.recordingTimer;
            if(timer !=null) {
                timer.cancel();
            }
            owner.recordingTimer = null;
        }
    }

    public AmplitudeSampler(MediaPlaybackHelper session, String sampleTag) {
        super();
        owner = session;
        tag = sampleTag;
    }
}
