/*
 * Builds an OwnReaction for a message, sends it to the room and hands the response or the caught
 * SmartError to onResponse, with no progress callback.
 */
package app.chatroom2

import app.chat.model.MessageActionResponse
import app.error.SmartError
import app.model3.ChatMessage
import app.model3.OwnReaction
import com.torbenex.live.features.room.ChatRoomViewModel

suspend fun onMessageReactionJob(
    vm: ChatRoomViewModel,
    roomId: String,
    onResponse: (MessageActionResponse?, SmartError?) -> Unit,
    message: ChatMessage,
    type: String
) {
    var response: MessageActionResponse? = null
    var smartError: SmartError? = null
    // The reaction carries the message id converted to text, the caller's type string unchanged
    // and a fixed score of 1.
    val reaction = OwnReaction().apply {
        this.messageId = message.id.toString()
        this.type = type
        score = 1
    }
    try {
        response = vm.repository.sendReaction(roomId, reaction)
    } catch (e: SmartError) {
        smartError = e
    }
    onResponse(response, smartError)

}
