package app.media

import android.content.Context
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import app.counter.CountUpTimer
import kotlin.jvm.internal.Ref
import java.io.File

/**
 * The recorder of the voice-message composer. [outputFormat] is a MediaRecorder.OutputFormat
 * value (2 is MPEG_4).
 */
class MediaRecorderHolder(val context: Context, val outputFormat: Int) {
    @JvmField
    var recorder: MediaRecorder? = null
}

/**
 * Records voice messages and plays them back, one at a time, and reports both through the shared
 * PlaybackStateStore: the recording's amplitude under "RECORDING_ID", each message's playback
 * position under its id. Timers tick ten times a second.
 */
class MediaPlaybackHelper(private val context: Context, @JvmField val recorderHolder: MediaRecorderHolder) {

    @JvmField
    var mediaPlayer: MediaPlayer? = null

    /** Ticks while a message plays. */
    @JvmField
    var playbackTimer: CountUpTimer? = null

    /** Ticks while recording. */
    @JvmField
    var recordingTimer: CountUpTimer? = null

    /** Id of the message last played. */
    @JvmField
    var playingId: String? = null

    private var recordingFile: File? = null
    // On the monotonic clock, so a clock change while recording does not bend the duration.
    private var recordingStartedAt = 0L

    /** The recorder in use (the one [recorderHolder] holds); null when no recording was started. */
    @JvmField
    var recorder: MediaRecorder? = null

    fun playbackStates(): PlaybackStateStore = RecorderHolderProvider.INSTANCE.invoke() as PlaybackStateStore

    /** Starts a new recording in the cache, replacing any earlier one. Throws when the mic fails. */
    fun startRecording(roomId: String) {
        stopRecording(false)
        deleteRecording()
        val file = File(context.cacheDir, "voice_" + System.currentTimeMillis() + ".m4a")
        @Suppress("DEPRECATION")
        val recorder = MediaRecorder()
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder.setOutputFormat(recorderHolder.outputFormat)
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        recorder.setOutputFile(file.absolutePath)
        try {
            recorder.prepare()
            recorder.start()
        } catch (e: Exception) {
            recorder.release()
            throw e
        }
        recorderHolder.recorder = recorder
        this.recorder = recorder
        recordingFile = file
        recordingStartedAt = android.os.SystemClock.elapsedRealtime()
        recordingTimer = CountUpTimer(1000L).apply { listener = AmplitudeSampler(this@MediaPlaybackHelper, roomId) }
    }

    /**
     * Ends the recording. With [keep] the recorded file comes back as an audio attachment; without
     * it, or when nothing was recorded, null.
     */
    fun stopRecording(keep: Boolean): MultiPickerAudioType? {
        recordingTimer?.cancel()
        recordingTimer = null
        val recorder = recorderHolder.recorder ?: return null
        try {
            recorder.stop()
        } catch (e: IllegalStateException) {
            // Already stopped: at the time limit the recorder stops before the user keeps or drops it.
        } catch (e: RuntimeException) {
            // Stopping right after start throws; the file is then unusable.
            recordingFile?.delete()
            recordingFile = null
        }
        recorder.release()
        recorderHolder.recorder = null
        this.recorder = null
        val file = recordingFile
        if (!keep || file == null || !file.exists()) return null
        val duration = android.os.SystemClock.elapsedRealtime() - recordingStartedAt
        return MultiPickerAudioType(file.name, file.length(), "audio/mp4", Uri.fromFile(file), duration, file)
    }

    fun deleteRecording() {
        recordingFile?.delete()
        recordingFile = null
    }

    /**
     * Plays [file] as message [id] of room [roomId], or pauses it when it is the message playing.
     * Another message playing is stopped first.
     */
    fun playOrPause(file: File, id: String, roomId: String) {
        val player = mediaPlayer
        if (player != null && playingId == id) {
            if (player.isPlaying) {
                player.pause()
                playbackTimer?.cancel()
                playbackTimer = null
                playbackStates().pause(id, roomId)
            } else {
                player.start()
                playbackTimer = CountUpTimer(1000L).apply { listener = ChunkTimerCallback(this@MediaPlaybackHelper, id, roomId) }
            }
            return
        }
        playbackTimer?.cancel()
        playbackTimer = null
        player?.release()
        mediaPlayer = null
        val duration = Ref.IntRef()
        val next = MediaPlayer()
        try {
            next.setDataSource(file.absolutePath)
            next.setOnPreparedListener(DurationListener(duration, next))
            next.prepare()
        } catch (e: Exception) {
            next.release()
            throw e
        }
        duration.element = next.duration
        next.setOnCompletionListener(CompletionListener(this, id, roomId, duration))
        next.start()
        mediaPlayer = next
        playingId = id
        playbackTimer = CountUpTimer(1000L).apply { listener = ChunkTimerCallback(this@MediaPlaybackHelper, id, roomId) }
    }

    /** Publishes where the message playing has got to. */
    fun onPlaybackTick(id: String, roomId: String) {
        val player = mediaPlayer ?: return
        playbackStates().updatePlaying(player.currentPosition, player.duration, id, roomId)
    }
}
