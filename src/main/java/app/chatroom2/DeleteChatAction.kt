/*
 * Deletes a chat on the server and, when the server reports success, removes that chat's stored
 * messages on the IO dispatcher. Progress ends before each onResult call, which gets the response
 * and any error from either step.
 */
package app.chatroom2

import app.error.SmartError
import app.remote.ApiResponse
import com.torbenex.live.features.room.ChatRoomViewModel
import data.repository.DeleteMessagesByChatRoomCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteChatAction(
    private val viewModel: ChatRoomViewModel,
    private val chatRoomId: String,
    private val onProgress: (Boolean) -> Unit,
    private val onResult: (ApiResponse?, SmartError?) -> Unit
) {

    suspend fun execute() {
        onProgress(true)
        val response: ApiResponse? = try {
            viewModel.repository.deleteChat(chatRoomId)
        } catch (error: SmartError) {
            // A server failure skips local cleanup and reports only the error.
            onProgress(false)
            onResult(null, error)

            return
        }

        var error: SmartError? = null

        try {
            if (response?.success == true) {
                withContext(Dispatchers.IO) {
                    DeleteMessagesByChatRoomCoroutine(
                        viewModel.repository,
                        chatRoomId
                    ).invoke()
                }
            }
        } catch (ex: SmartError) {
            // A cleanup failure is reported together with the successful response.
            error = ex
        }

        onProgress(false)
        onResult(response, error)
    }

}
