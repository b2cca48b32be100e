/*
 * Handles the outcome of a favourite toggle for the room shown in a RoomsFragment. An error goes
 * to the fragment's join-error display, and a response shows a success or error dialog with its
 * message. On success, depending on fragment.isFavourite, it either adds a favourite copy of the
 * room to the own-rooms list or removes the current item from that list.
 */
package app.chatroom2

import android.view.View
import app.error.SmartError
import app.remote.ApiResponse
import app.ui.common.SimpleDialogFragment
import com.torbenex.live.R

class FavoriteResultHandler(
    private val fragment: RoomsFragment,
    private val title: String
) : (ApiResponse?, SmartError?) -> Unit {

    override fun invoke(response: ApiResponse?, error: SmartError?) {
        if (error != null) {
            fragment.showJoinError(error)
        }

        if (response != null) {
            if (response.success) {
                val message = response.message
                SimpleDialogFragment(
                    R.drawable.ic_successfull_popup,
                    title,
                    message,
                    "Ok"
                ).showIn(fragment)

                // Works on a copy so the fragment's current room is not changed; isFavorite is set
                // on this copy before the list update.
                val updatedItem = fragment.item.room.copy()

                val favouriteRoomItem = RoomItem(updatedItem)

                if (!fragment.isFavourite) {
                    updatedItem.isFavorite = true
                    fragment.ownAdapter.updateItem(favouriteRoomItem)
                    fragment.requireBinding().ownRecyclerView.setVisibility(View.VISIBLE)
                } else {
                    val adapter = fragment.ownAdapter
                    // A negative index means the item is not in the list, so nothing is removed.
                    val index = adapter.indexOf(fragment.item)
                    if (index >= 0) {
                        adapter.fastAdapter.remove(index)
                    }
                }
            } else {
                val message = response.message
                SimpleDialogFragment(
                    R.drawable.ic_error,
                    title,
                    message,
                    "Ok"
                ).showIn(fragment)
            }
        }
    }
}
