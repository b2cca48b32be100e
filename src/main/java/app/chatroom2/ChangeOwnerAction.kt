/*
 * Changes a chat room's owner through the view model's repository, wrapping the call in progress
 * on and off signals and then reporting the room or an error text.
 */
package app.chatroom2

import app.error.SmartError
import timber.log.Timber
import app.model3.ChatRoom
import com.torbenex.live.features.room.ChatRoomViewModel

class ChangeOwnerAction(
    private val viewModel: ChatRoomViewModel,
    private val chatRoomId: String,
    private val newOwnerId: String,
    private val onProgress: (Boolean) -> Unit,
    private val onResult: (ChatRoom?, String) -> Unit
) {
    suspend fun execute() {
        onProgress(true)

        var errorMessage = ""

        val chatRoom: ChatRoom? = try {
            viewModel.repository.changeOwner(chatRoomId, newOwnerId)
        } catch (error: SmartError) {
            Timber.e(error)
            // A null message becomes the text "null" here; on success the message stays empty.
            errorMessage = error.message.toString()
            null
        }

        onProgress(false)

        onResult(chatRoom, errorMessage)
    }

}
