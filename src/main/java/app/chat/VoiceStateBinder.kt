/*
 * Updates an audio message row when the playback state changes. Idle shows the play icon and the
 * full duration. Playing shows the pause icon, the elapsed time and the progress. Paused shows the
 * play icon with the elapsed time and keeps the progress layout visible. Recording and Finished
 * leave the row unchanged.
 */
package app.chat

import app.media.PlaybackStateStore.PlaybackStateListener
import app.media.PlaybackStateStore.PlaybackStateListener.PlaybackState
import app.ui.binding.AudioItemBinding
import app.media.AndroidVersionUtils
import com.torbenex.live.R
import app.chat.show

class VoiceStateBinder(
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
                // A Playing update with time 0 changes nothing, so the row keeps its Idle look
                // until the first positive time.
                if (state.playbackTime > 0) {
                    binding.progressBar.max = state.totalDuration
                    show(binding.progressLayout)
                    binding.playButton.setImageResource(R.drawable.ic_baseline_pause_24)
                    binding.durationText.text = AndroidVersionUtils.formatDuration(state.playbackTime.toLong())
                    binding.progressBar.progress = state.playbackTime
                }
            }

            is PlaybackState.Paused -> {
                // Paused does not set progressBar.max; it keeps whatever max the last Playing
                // update with a positive time set.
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
