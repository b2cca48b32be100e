/*
 * Deletes one locally stored message of a room by running DeleteMessageFromLocalCoroutine on the
 * IO dispatcher.
 */
package app.chatroom2

import com.torbenex.live.features.room.ChatRoomViewModel
import data.repository.DeleteMessageFromLocalCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteMessageFromLocal(
    private val viewModel: ChatRoomViewModel,
    private val roomId: String,
    private val messageId: String
) {
    suspend operator fun invoke() {
        try {
            val repo = viewModel.repository
            // Any Exception from this deletion is swallowed, so callers get no success or failure
            // signal.
            withContext(Dispatchers.IO) { DeleteMessageFromLocalCoroutine(repo, roomId, messageId).invoke() }
        } catch (e: Exception) {
            // Failures are ignored.
        }
    }
}
