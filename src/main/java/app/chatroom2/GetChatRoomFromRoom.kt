/*
 * Loads one page of a room's messages on the IO dispatcher. Back on the caller's dispatcher, it
 * reverses them and turns them into ChatMessageBinder items with viewModel.prepareMessages for the
 * current user. onResult then receives either those messages with a null error, or null messages
 * with a SmartError built from the exception message.
 */
package app.chatroom2

import app.chat.ChatMessageBinder
import app.error.SmartError
import com.torbenex.live.features.room.ChatRoomViewModel
import data.repository.GetChatRoomFromRoomCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetChatRoomFromRoom(
    private val viewModel: ChatRoomViewModel,
    private val roomId: String,
    private val page: Int,
    private val onResult: (List<ChatMessageBinder>?, SmartError?) -> Unit
) {
    suspend operator fun invoke() {
        var messages: List<ChatMessageBinder>? = null
        var error: SmartError? = null

        val loaded = try {
            withContext(Dispatchers.IO) {
                GetChatRoomFromRoomCoroutine(page, viewModel.repository, roomId)()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            error = SmartError(e.message)
            null
        }

        loaded?.let {
            // asReversed gives a reversed view of the list without copying it.
            val reversed = it.asReversed()
            val userId = viewModel.prefs.getUserId()
            val adapted = viewModel.prepareMessages(reversed, "", userId, true)
            messages = adapted
        }

        onResult(messages, error)
    }
}
