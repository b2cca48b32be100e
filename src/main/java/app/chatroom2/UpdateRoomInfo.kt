/*
 * Sends new room info to the repository between onLoading(true) and onLoading(false), then reports
 * a Boolean outcome and an error text to onResult.
 */
package app.chatroom2

import app.error.SmartError
import chat.model.ChatRoomContainer
import com.torbenex.live.features.room.ChatRoomViewModel
import timber.log.Timber

class UpdateRoomInfo(
    private val onLoading: (Boolean) -> Unit,
    private val viewModel: ChatRoomViewModel,
    private val roomId: String,
    private val roomInfo: ChatRoomContainer,
    private val onResult: (Boolean?, String) -> Unit
) {
    suspend operator fun invoke() {
        var errorMsg = ""
        var success: Boolean? = null
        onLoading(true)

        try {
            val repo = viewModel.repository
            success = repo.updateRoomInfo(roomId, roomInfo) as Boolean
            errorMsg = ""
        } catch (e: SmartError) {
            Timber.e(e)
            // On SmartError, success stays null and errorMsg holds the message; toString turns a
            // null message into the text "null".
            errorMsg = e.message.toString()
            success = null
        }

        onLoading(false)
        onResult(success, errorMsg)
    }
}
