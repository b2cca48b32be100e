/*
 * Fetches the room balance through the view model's repository and shows a loading state around
 * the call.
 */
package app.chatroom2

import com.torbenex.live.features.room.ChatRoomViewModel
import app.error.SmartError
import timber.log.Timber

class RoomBalanceContinuation(
    private val onLoading: (Boolean) -> Unit,
    private val model: ChatRoomViewModel,
    private val onResult: (Double, SmartError?) -> Unit
) {
    suspend operator fun invoke() {
        onLoading(true)
        var roomBalance: Double? = null
        var error: SmartError? = null
        try {
            roomBalance = model.repository.roomBalance()
        } catch (e: SmartError) {
            error = e
            Timber.e(e)
        }
        onLoading(false)
        // This runs only when the fetch succeeds, so the error passed here is always null; a
        // failed fetch is only logged above.
        roomBalance?.let { onResult(it, error) }
    }
}
