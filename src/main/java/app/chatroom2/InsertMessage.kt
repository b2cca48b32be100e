/*
 * Saves one ChatMessage through InsertMessageCoroutine on the IO dispatcher. Any Exception is
 * logged with Timber at error level and not rethrown, so the caller continues without knowing
 * whether the insert happened.
 */
package app.chatroom2

import app.model3.ChatMessage
import com.torbenex.live.features.room.ChatRoomViewModel
import data.repository.InsertMessageCoroutine
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InsertMessage(
    private val viewModel: ChatRoomViewModel,
    private val message: ChatMessage
) {
    suspend operator fun invoke() {
        try {
            val repo = viewModel.repository
            withContext(Dispatchers.IO) {
                InsertMessageCoroutine(repo, message)()
            }
        } catch (error: Exception) {
            Timber.e(error)
        }
    }
}
