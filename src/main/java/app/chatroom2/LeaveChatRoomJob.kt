/*
 * Asks the repository to leave a room, then hands onResponse either the response or the caught
 * SmartError.
 */
package app.chatroom2

import app.error.SmartError
import app.remote.ApiResponse
import com.torbenex.live.features.room.ChatRoomViewModel

suspend fun leaveChatRoomJob(
    vm: ChatRoomViewModel,
    roomId: String,
    showProgress: Boolean,
    onProgress: (Boolean) -> Unit,
    onResponse: (ApiResponse?, SmartError?) -> Unit
) {
    var response: ApiResponse? = null
    var smartError: SmartError? = null
    // onProgress brackets the request only when showProgress is false; the flag itself also goes
    // to the repository.
    if (!showProgress) onProgress(true)
    try {
        response = vm.repository.leaveChatRoom(roomId, showProgress)
    } catch (e: SmartError) {
        smartError = e
    }
    if (!showProgress) onProgress(false)
    onResponse(response, smartError)

}
