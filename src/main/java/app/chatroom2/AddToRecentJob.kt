/*
 * Inserts the room at the adapter's top only when no item has the same room id.
 */
package app.chatroom2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RoomListSection.addToRecentJob(roomItem: RoomItem) {
    val alreadyExist =
        withContext(Dispatchers.IO) { isRoomExistJob(roomItem) }

    if (alreadyExist.isEmpty())
        fastAdapter.add(0, listOf(roomItem))
}
