/*
 * Updates an audio message row from playback state callbacks. Idle resets the icon and shows the
 * full duration. Paused sets the bar's max and progress with the elapsed time. Both end at the
 * shared show call, so the progress layout is visible afterwards. Playing changes the row only
 * once its time is positive and returns itself, while Recording and Finished return with no
 * effect.
 */
package app.chat

import app.media.PlaybackStateStore.PlaybackStateListener
import app.media.PlaybackStateStore.PlaybackStateListener.PlaybackState
import app.ui.binding.AudioItemBinding
import app.media.AndroidVersionUtils
import com.torbenex.live.R
import app.chat.show

class VoiceStateBinderFourth(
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
                // A zero playback time skips every update, including max and layout visibility.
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
                // Paused sets max too, so the bar does not depend on an earlier Playing update.
                binding.progressBar.max = state.totalDuration
                binding.playButton.setImageResource(R.drawable.ic_play)
                binding.durationText.text =
                    AndroidVersionUtils.formatDuration(state.playbackTime.toLong())
                binding.progressBar.progress = state.playbackTime
            }

            is PlaybackState.Recording -> return

            is PlaybackState.Finished -> return
        }
        // Only the Idle and Paused branches get here.
        show(binding.progressLayout)
    }
}
