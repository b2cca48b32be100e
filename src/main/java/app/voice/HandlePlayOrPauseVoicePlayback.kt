/*
 * Downloads a voice message's audio from the message's image URL and passes the file to the
 * playback helper to toggle play or pause. Playback is keyed by the tracker id, or by the message
 * id when there is none, together with the chat room id. A SmartError is reported as a
 * PlaybackOrRecordingFailure event, and any other exception propagates.
 */
package app.voice

import app.error.SmartError
import kotlinx.coroutines.launch

suspend fun handlePlayOrPauseVoicePlayback(item: VoiceAction.PlayOrPause, viewModel: VoiceViewModel) {
    try {
        val file = viewModel.downloadService.downloadFile(
            "voice-message",
            "audio/mpeg",
            item.message.image?.url
        )

        // Falls back to the message id when trackerId is null.
        val trackerId = item.message.trackerId ?: item.message.id

        viewModel.mediaPlaybackHelper.playOrPause(
            file,
            trackerId.toString(),
            item.message.chat_room_id.toString()
        )
    }
    catch (error: SmartError) {
        viewModel.mutableState.offer(
            VoiceEvent.PlaybackOrRecordingFailure(
                error
            )
        )
    }
}

/** Runs handlePlayOrPauseVoicePlayback in the view model's scope (VoiceViewModel.handle calls it). */
fun launchPlayOrPause(item: VoiceAction.PlayOrPause, viewModel: VoiceViewModel) {
    viewModel.viewModelScope.launch { handlePlayOrPauseVoicePlayback(item, viewModel) }
}
