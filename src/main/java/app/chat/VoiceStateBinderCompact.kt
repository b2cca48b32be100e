/*
 * Updates an audio message row on each playback state change. Idle and Paused fall out of the when
 * and reach the shared show call at the end, so both make the progress layout visible. Playing
 * returns early and shows that layout itself. Recording and Finished return without touching the
 * row.
 */
package app.chat

import app.media.PlaybackStateStore.PlaybackStateListener
import app.media.PlaybackStateStore.PlaybackStateListener.PlaybackState
import app.ui.binding.AudioItemBinding
import app.media.AndroidVersionUtils
import com.torbenex.live.R
import app.chat.show

class VoiceStateBinderCompact(
    private val holder: AudioItemBinding,
    private val duration: Long
) : PlaybackStateListener {

    override fun onStateChanged(state: PlaybackState) {
        when (state) {
            is PlaybackState.Idle -> {
                holder.playButton.setImageResource(R.drawable.ic_play)
                holder.durationText.text = AndroidVersionUtils.formatDuration(duration)
            }

            is PlaybackState.Playing -> {
                // A Playing update with time 0 changes nothing, not even the max or the layout
                // visibility.
                if (state.playbackTime > 0) {
                    holder.progressBar.max = state.totalDuration
                    show(holder.progressLayout)
                    holder.playButton.setImageResource(R.drawable.ic_baseline_pause_24)
                    holder.durationText.text = AndroidVersionUtils.formatDuration(state.playbackTime.toLong())
                    holder.progressBar.progress = state.playbackTime
                }
                return
            }

            is PlaybackState.Paused -> {
                // Paused sets max itself, so the bar scales correctly even if no Playing update
                // with a positive time came first.
                holder.progressBar.max = state.totalDuration
                holder.playButton.setImageResource(R.drawable.ic_play)
                holder.durationText.text =
                    AndroidVersionUtils.formatDuration(state.playbackTime.toLong())
                holder.progressBar.progress = state.playbackTime
            }

            is PlaybackState.Recording -> return

            is PlaybackState.Finished -> return
        }
        // Only Idle and Paused reach this line; every other branch returns early.
        show(holder.progressLayout)
    }
}
