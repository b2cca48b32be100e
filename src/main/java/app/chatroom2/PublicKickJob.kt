/*
 * Calls the repository's publicKick for a user in a room, then clears progress and passes the
 * response or the caught SmartError to onResponse.
 */
package app.chatroom2

import app.error.SmartError
import app.remote.ApiResponse
import com.torbenex.live.features.room.ChatRoomViewModel

suspend fun publicKickJob(
    vm: ChatRoomViewModel,
    roomId: String,
    userId: String,
    onProgress: (Boolean) -> Unit,
    onResponse: (ApiResponse?, SmartError?) -> Unit
    ) {
        var response: ApiResponse? = null
        var smartError: SmartError? = null
        try {
            response = vm.repository.publicKick(roomId, userId)
        } catch (e: SmartError) {
            smartError = e
        }
        // Also runs after a SmartError.
        onProgress(false)
        onResponse(response, smartError)

}
