/*
 * Runs a room search for the query and maps the repository's rooms to list items on the Default
 * dispatcher. It reports the mapped items on success, or an empty list with the error on failure.
 */
package app.chatroom2

import com.torbenex.live.features.room.ChatRoomViewModel
import app.error.SmartError
import timber.log.Timber
import app.chat.search.ChatRoomListItem
import app.model3.ChatRoom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchContinuation(
    private val model: ChatRoomViewModel,
    private val query: String,
    private val onLoading: (Boolean) -> Unit,
    private val onResults: (List<ChatRoomListItem>, SmartError?) -> Unit
) {
    suspend operator fun invoke() {
        onLoading(true)
        var results: List<ChatRoom>? = null
        var error: SmartError? = null
        try {
            results = model.repository.search(query)
        } catch (e: SmartError) {
            error = e
            Timber.e(e)
        }
        onLoading(false)
        // withContext moves the mapping off the caller's thread. Its result is cast to a list of
        // ChatRoomListItem, and error is null on this path.
        results?.let { onResults(withContext(Dispatchers.Default) { ChatRoomsMapper(it, null).invokeSuspend(Unit) as List<ChatRoomListItem> }, error) }
        // That SmartError reaches onResults here instead, with no rooms.
        error?.let { onResults(emptyList(), it) }
    }
}
