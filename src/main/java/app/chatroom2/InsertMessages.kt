/*
 * Saves a list of ChatMessages in one InsertMessagesCoroutine call on the IO dispatcher. An
 * Exception is only logged as debug text, without its stack trace, and never reaches the caller.
 */
package app.chatroom2

import app.model3.ChatMessage
import com.torbenex.live.features.room.ChatRoomViewModel
import data.repository.InsertMessagesCoroutine
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InsertMessages(
    private val viewModel: ChatRoomViewModel,
    private val messages: List<ChatMessage>
) {
    suspend operator fun invoke() {
        try {
            val repo = viewModel.repository
            withContext(Dispatchers.IO) {
                InsertMessagesCoroutine(repo, messages)()
            }
        } catch (error: Exception) {
            Timber.d("ex: $error")
        }
    }
}
