package app.chatroom2

/**
 * Every adapter item must be a RoomItem, or the cast throws.
 */
suspend fun RoomListSection.isRoomExistJob(roomItem: RoomItem): List<*> {
    return fastAdapter.adapterItems.filter {
        (it as RoomItem).room.id == roomItem.room.id
    }
}
