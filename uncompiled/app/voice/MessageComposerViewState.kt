package app.voice

import g3.z_2

/**
 * A new state starts with no voice recording in progress.
 */
data class MessageComposerViewState(
    val isVoiceRecording: Boolean = false
) : z_2
