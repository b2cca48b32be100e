package app.chatroom2

/**
 * Every adapter item must be a RoomsListItem, or the cast throws.
 */
suspend fun RoomsListAdapter.isRoomExistJob(roomItem: RoomsListItem): List<*> {
    return fastAdapter.adapterItems.filter {
        (it as RoomsListItem).room.id == roomItem.room.id
    }
}
