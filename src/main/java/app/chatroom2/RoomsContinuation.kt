/*
 * Loads the room catalog and passes its five category lists to one callback, along with any
 * failure; each list first goes through the view model's resolveSenders.
 */
package app.chatroom2

import com.torbenex.live.features.room.ChatRoomViewModel
import app.error.SmartError
import app.model3.RoomCatalog

class RoomsContinuation(
    private val model: ChatRoomViewModel,
    private val onLoading: (Boolean) -> Unit,
    private val onRoomsLoaded: (
        ownRooms: List<RoomItem>?,
        officialRooms: List<RoomItem>?,
        recentlyJoinedRooms: List<RoomItem>?,
        gameRooms: List<RoomItem>?,
        whatsHotRooms: List<RoomItem>?,
        error: SmartError?
    ) -> Unit
) {
    suspend operator fun invoke() {
        var rooms: RoomCatalog? = null
        var error: SmartError? = null
        try {
            rooms = model.repository.rooms()

        } catch (e: SmartError) {
            error = e
        }
        // This call never sets loading to true; it only clears the loading state once the fetch
        // ends.
        onLoading(false)
        // On failure every list arrives null beside the error; on success a null category stays
        // null rather than becoming empty.
        onRoomsLoaded(
            rooms?.ownRooms?.let { model.resolveSenders(it) },
            rooms?.officialRooms?.let { model.resolveSenders(it) },
            rooms?.recentRooms?.let { model.resolveSenders(it) },
            rooms?.gameRooms?.let { model.resolveSenders(it) },
            rooms?.whatsHotRooms?.let { model.resolveSenders(it) },
            error
        )
    }
}
