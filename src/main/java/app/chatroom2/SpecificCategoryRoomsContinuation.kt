/*
 * Loads the rooms of one named category, optionally with its subcategories, between
 * onLoading(true) and onLoading(false), then reports them with any failure.
 */
package app.chatroom2

import com.torbenex.live.features.room.ChatRoomViewModel
import app.error.SmartError
import app.model3.ChatRoom

class SpecificCategoryRoomsContinuation(
    private val model: ChatRoomViewModel,
    private val categoryName: String,
    private val onLoading: (Boolean) -> Unit,
    private val onResult: (List<RoomItem>?, SmartError?) -> Unit,
    private val includeSubcategories: Boolean
) {
    suspend operator fun invoke() {
        onLoading(true)
        var rooms: List<ChatRoom>? = null
        var error: SmartError? = null
        try {
            rooms = model.repository.specificCategoryRooms(
                categoryName,
                includeSubcategories
            )
        } catch (e: SmartError) {
            error = e
        }
        onLoading(false)
        // Senders are resolved only for a fetched list; on failure onResult gets null rooms and
        // the error, after loading has already been cleared.
        onResult(rooms?.let { model.resolveSenders(it) }, error)
    }
}
