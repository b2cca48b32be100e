/*
 * Creates a chat room through the repository, then stores its share-image setting, and turns the
 * returned room into a list entry on the IO dispatcher. Progress is switched off before the entry
 * is built, and onResult gets the entry, the error, or both.
 */
package app.chatroom2

import app.error.SmartError
import timber.log.Timber
import app.model3.ChatRoom
import com.torbenex.live.features.room.ChatRoomViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateChatRoomAction(
    private val viewModel: ChatRoomViewModel,
    private val name: String,
    private val type: String,
    private val onProgress: (Boolean) -> Unit,
    private val onResult: (RoomItem?, SmartError?) -> Unit
) {
    suspend fun execute() {
        onProgress(true)

        // Holds whichever call failed; a settings failure leaves it set while the room is still
        // returned.
        var error: SmartError? = null

        val createdRoom: ChatRoom? = try {
            val room = viewModel.repository.createChatRoom(name, type)
            // A failed settings update still hands back the created room
            try {
                val isShare = room?.share_image == true
                // Kept under the room's id, where the chat screen reads it; skipped when no room came back.
                room?.let { viewModel.repository.updateRoomSettings(it.id, isShare) }
            } catch (ex: SmartError) {
                error = ex
                Timber.e(ex)
            }

            room
        } catch (ex: SmartError) {
            error = ex
            null.also { Timber.e(ex) }
        }

        onProgress(false)

        val builtItem = if (createdRoom == null) {
           null
        } else {
            withContext(Dispatchers.IO) {
                // The builder result is cast to RoomItem, so any other type throws here.
                RoomListItemBuilder(createdRoom, null).invokeSuspend(Unit) as RoomItem
            }
        }

        onResult(builtItem, error)
    }
}
