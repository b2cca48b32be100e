/*
 * Fetches the rooms of the "all" category, wraps each ChatRoom in a RoomItem and hands the list,
 * in the repository's order, to onResult.
 */
package app.chatroom2

import app.error.SmartError
import app.home.adapter.RoomItem
import app.model3.ChatRoom
import timber.log.Timber
import com.torbenex.live.features.room.ChatRoomViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.LinkedList

suspend fun loadRecentRoomsJob(
    vm: ChatRoomViewModel,
    onResult: (adapter: LinkedList<RoomItem>?, smartError: SmartError?) -> Unit
) {
    var rooms: List<ChatRoom>? = null
    var adapter: LinkedList<RoomItem>? = null
    var smartError: SmartError? = null
    try {
        rooms = vm.repository.specificCategoryRooms("all", false)
    } catch (e: SmartError) {
        Timber.e(e)
        smartError = e
    }
    // the callback only runs when rooms were loaded
    if (rooms != null) {
        // Mapping runs on the IO dispatcher; withContext then returns to the caller's context
        // before onResult runs.
        adapter = withContext(Dispatchers.IO) {
            LinkedList(rooms.map { RoomItem(it) })
        }
        // smartError is always null here, because rooms stays null whenever the catch fires.
        onResult(adapter, smartError)
    }
}
