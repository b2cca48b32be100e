/*
 * Holds the composer's Mavericks state; recording is off by default.
 */
package app.voice

import com.airbnb.mvrx.MavericksState

data class MessageComposerViewState(
    val isVoiceRecording: Boolean = false
) : MavericksState
