/*
 * Sends a typing-state update for a room through the repository's keystroke call on the caller's
 * dispatcher; a SmartError is dropped, while any other exception propagates.
 */
package app.chatroom2

import app.error.SmartError
import com.torbenex.live.features.room.ChatRoomViewModel

class Keystroke(
    private val viewModel: ChatRoomViewModel,
    private val roomId: String,
    private val isTyping: Boolean
) {
    suspend operator fun invoke() {
        try {
            val repo = viewModel.repository
            repo.keystroke(roomId, isTyping)
        } catch (e: SmartError) {
            // Keystroke failures are ignored.
        }
    }
}
