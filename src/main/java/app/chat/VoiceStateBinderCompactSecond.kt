/*
 * Updates an audio message row from the playback state and follows the same flow as
 * VoiceStateBinderCompact. Idle shows the play icon and the full duration. Paused shows the play
 * icon, sets the bar's max and progress and shows the elapsed time. Both then fall through to the
 * final show call. Playing updates the row only when its time is positive and returns early, while
 * Recording and Finished return untouched.
 */
package app.chat

import app.media.PlaybackStateStore.PlaybackStateListener
import app.media.PlaybackStateStore.PlaybackStateListener.PlaybackState
import app.ui.binding.AudioItemBinding
import app.media.AndroidVersionUtils
import com.torbenex.live.R
import app.chat.show

class VoiceStateBinderCompactSecond(
    private val holder: AudioItemBinding,
    private val duration: Long
) : PlaybackStateListener {

    override fun onStateChanged(state: PlaybackState) {
        when (state) {
            is PlaybackState.Idle -> {
                holder.playButton.setImageResource(R.drawable.ic_play)
                holder.durationText.text =
                    AndroidVersionUtils.formatDuration(duration)
            }

            is PlaybackState.Playing -> {
                // With playbackTime 0 the row keeps its previous icon, text and bar.
                if (state.playbackTime > 0) {
                    holder.progressBar.max = state.totalDuration
                    show(holder.progressLayout)
                    holder.playButton.setImageResource(R.drawable.ic_baseline_pause_24)
                    holder.durationText.text =
                        AndroidVersionUtils.formatDuration(state.playbackTime.toLong())
                    holder.progressBar.progress = state.playbackTime
                }
                return
            }

            is PlaybackState.Paused -> {
                // max is refreshed here as well, so a pause restores the full bar scale from the
                // state alone.
                holder.progressBar.max = state.totalDuration
                holder.playButton.setImageResource(R.drawable.ic_play)
                holder.durationText.text =
                    AndroidVersionUtils.formatDuration(state.playbackTime.toLong())
                holder.progressBar.progress = state.playbackTime
            }

            is PlaybackState.Recording -> return

            is PlaybackState.Finished -> return
        }
        // Reached from Idle and Paused only, so the progress layout becomes visible even for an
        // idle row.
        show(holder.progressLayout)
    }
}
