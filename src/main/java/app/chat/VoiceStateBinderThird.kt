/*
 * Updates an audio message row from playback states. Idle resets the icon and shows the full
 * duration. Paused sets the bar's max and progress and shows the elapsed time. Both branches then
 * reach the final show call, which makes the progress layout visible. Playing updates the row only
 * when its time is positive and returns early. Recording and Finished return with the row
 * unchanged.
 */
package app.chat

import app.media.PlaybackStateStore.PlaybackStateListener
import app.media.PlaybackStateStore.PlaybackStateListener.PlaybackState
import app.ui.binding.AudioItemBinding
import app.media.AndroidVersionUtils
import com.torbenex.live.R
import app.chat.show

class VoiceStateBinderThird(
    private val binding: AudioItemBinding,
    private val duration: Long
) : PlaybackStateListener {

    override fun onStateChanged(state: PlaybackState) {
        when (state) {
            is PlaybackState.Idle -> {
                binding.playButton.setImageResource(R.drawable.ic_play)
                binding.durationText.text = AndroidVersionUtils.formatDuration(duration)
            }

            is PlaybackState.Playing -> {
                // At time 0 nothing changes, so the previous icon, text and bar remain.
                if (state.playbackTime > 0) {
                    binding.progressBar.max = state.totalDuration
                    show(binding.progressLayout)
                    binding.playButton.setImageResource(R.drawable.ic_baseline_pause_24)
                    binding.durationText.text = AndroidVersionUtils.formatDuration(state.playbackTime.toLong())
                    binding.progressBar.progress = state.playbackTime
                }
                return
            }

            is PlaybackState.Paused -> {
                // Paused sets max from its own state, independent of any earlier Playing update.
                binding.progressBar.max = state.totalDuration
                binding.playButton.setImageResource(R.drawable.ic_play)
                binding.durationText.text =
                    AndroidVersionUtils.formatDuration(state.playbackTime.toLong())
                binding.progressBar.progress = state.playbackTime
            }

            is PlaybackState.Recording -> return

            is PlaybackState.Finished -> return
        }
        // Reached only from Idle and Paused; the other branches return before this line.
        show(binding.progressLayout)
    }
}
