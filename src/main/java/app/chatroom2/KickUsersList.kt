/*
 * Fetches a room's participants from the repository and maps them to KickUserItem entries on the
 * IO dispatcher through KickUsersListItemsBuilder. It then passes the list or the SmartError to
 * onResult, and a failed fetch is logged and leaves the list null.
 */
package app.chatroom2

import app.error.SmartError
import com.torbenex.live.features.room.ChatRoomViewModel
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import participant.KickUserItem

class KickUsersList(
    private val viewModel: ChatRoomViewModel,
    private val roomId: String,
    private val onLoading: (Boolean) -> Unit,
    private val onResult: (List<KickUserItem>?, SmartError?) -> Unit
) {
    suspend operator fun invoke() {
        var kickUsers: List<KickUserItem>? = null
        var error: SmartError? = null
        val participants = try {
            viewModel.repository.roomParticipants(roomId)
        } catch (e: SmartError) {
            Timber.e(e)
            error = e
            null
        }

        // Loading is reported as finished before the mapping step, so the indicator is cleared
        // while items may still be built.
        onLoading(false)

        if (participants != null) {
            val mapped = withContext(Dispatchers.IO) {
                KickUsersListItemsBuilder(participants, null).invokeSuspend(Unit) as List<KickUserItem>
            }
            kickUsers = mapped
        }

        onResult(kickUsers, error)
    }
}
