/*
 * Applies favourite add and remove events to the fragment's own-rooms adapter, so that list
 * follows favourite changes.
 */
package app.chatroom2

import android.view.View
import app.di.RoomFavoriteEvent

class SubscribeToPublicVmContinuation(
    private val fragment: RoomsFragment,
) {
    operator fun invoke(roomFavoriteEvent: RoomFavoriteEvent) {
        when (roomFavoriteEvent) {
            is RoomFavoriteEvent.RoomAddedAsFavorite -> {
                // The flag is set on a copy, leaving the event's room unchanged.
                val roomItem = RoomItem(roomFavoriteEvent.room.copy().apply {
                    isFavorite = true
                })
                fragment.ownAdapter.updateItem(roomItem)
                fragment.requireBinding().ownRecyclerView.visibility = View.VISIBLE
            }

            is RoomFavoriteEvent.RoomRemovedFromFavorite -> {
                // Items are matched by room id, and an event with no matching item is ignored. The
                // index check below guards the removal.
                val foundItem =
                    fragment.ownAdapter.fastAdapter.adapterItems
                        .firstOrNull { (it as RoomItem).room.id == roomFavoriteEvent.room.id } as RoomItem? ?: return
                val index =
                    fragment.ownAdapter.indexOf(foundItem)
                if (index >= 0) {
                    fragment.ownAdapter.fastAdapter.remove(index)
                }
            }
        }
    }
}
