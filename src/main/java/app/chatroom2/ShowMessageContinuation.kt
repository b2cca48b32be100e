/*
 * Fetches one message by id and index from the repository and calls onResult once, with the
 * message on success or with the caught error, which is not logged, on failure.
 */
package app.chatroom2

import com.torbenex.live.features.room.ChatRoomViewModel
import app.error.SmartError
import app.model3.ChatMessage

class ShowMessageContinuation(
    private val model: ChatRoomViewModel,
    private val messageId: String,
    private val messageIndex: Int,
    private val onResult: (ChatMessage?, SmartError?) -> Unit
) {
    suspend operator fun invoke() {
        var message: ChatMessage? = null
        var error: SmartError? = null
        try {
            message = model.repository.getMessageById(messageId, messageIndex)
        } catch (smartError: SmartError) {
            error = smartError
        }
        onResult(message, error)
    }
}
