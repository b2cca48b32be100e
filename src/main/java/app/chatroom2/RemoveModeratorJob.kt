/*
 * Removes a moderator, given by an Int user id, from a room, with onProgress set true then false
 * around the call, and reports through onResponse.
 */
package app.chatroom2

import app.error.SmartError
import app.remote.ApiResponse
import timber.log.Timber
import com.torbenex.live.features.room.ChatRoomViewModel

suspend fun removeModeratorJob(
    onProgress: (Boolean) -> Unit,
    vm: ChatRoomViewModel,
    roomId: String,
    userId: Int,
    onResponse: (ApiResponse?, SmartError?) -> Unit
    ) {
         var response: ApiResponse? = null
         var smartError: SmartError? = null
         onProgress(true)
         try {
             response = vm.repository.removeModerator(roomId, userId)
         } catch (e: SmartError) {
             // The error is logged and still passed on, so onResponse gets it with a null
             // response.
             Timber.e(e)
             smartError = e
         }
         onProgress(false)
         onResponse(response, smartError)

}
