package app.chat

import app.model3.ChatMessage

/** Told when the play button of a voice message is tapped. */
interface AudioProgressListener {
    fun onAudioClicked(message: ChatMessage)
}
