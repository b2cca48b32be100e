/*
 * Updates an audio message row for each playback state. Idle resets the icon and the duration text
 * but leaves the progress layout as it was. Playing always updates the bar's max, and it updates
 * the icon, the elapsed time and the progress only once the time is positive. Paused shows the
 * elapsed time and the progress and makes the layout visible. Recording and Finished are ignored.
 */
package app.chat

import app.media.PlaybackStateStore.PlaybackStateListener
import app.media.PlaybackStateStore.PlaybackStateListener.PlaybackState
import app.ui.binding.AudioItemBinding
import app.media.AndroidVersionUtils
import com.torbenex.live.R
import app.chat.show

class VoiceStateBinderSecond(
    private val binding: AudioItemBinding,
    private val duration: Long
) : PlaybackStateListener {

    override fun onStateChanged(state: PlaybackState) {
        when (state) {
            is PlaybackState.Idle -> {
                binding.playButton.setImageResource(R.drawable.ic_play)
                binding.durationText.text =
                    AndroidVersionUtils.formatDuration(duration)
            }

            is PlaybackState.Playing -> {
                // max is set before the time check, so even a Playing update at time 0 rescales
                // the bar.
                binding.progressBar.max = state.totalDuration
                if (state.playbackTime > 0) {
                    show(binding.progressLayout)
                    binding.playButton.setImageResource(R.drawable.ic_baseline_pause_24)
                    binding.durationText.text =
                        AndroidVersionUtils.formatDuration(state.playbackTime.toLong())
                    binding.progressBar.progress = state.playbackTime
                }
            }

            is PlaybackState.Paused -> {
                // Paused leaves max as the last Playing update set it; only the position and the
                // text change.
                binding.playButton.setImageResource(R.drawable.ic_play)
                binding.durationText.text =
                    AndroidVersionUtils.formatDuration(state.playbackTime.toLong())
                binding.progressBar.progress = state.playbackTime
                show(binding.progressLayout)
            }

            is PlaybackState.Recording -> Unit

            is PlaybackState.Finished -> {}
        }
    }
}
