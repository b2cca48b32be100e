/*
 * Deletes one message through the repository and hands the response or the error to onResult after
 * signalling that progress has ended.
 */
package app.chatroom2

import app.error.SmartError
import timber.log.Timber
import app.remote.ApiResponse
import com.torbenex.live.features.room.ChatRoomViewModel

class DeleteMessageAction(
    private val viewModel: ChatRoomViewModel,
    private val userId: String,
    private val chatId: String,
    private val messageId: String,
    private val onProgress: (Boolean) -> Unit,
    private val onResult: (ApiResponse?, SmartError?) -> Unit
) {

    suspend fun execute() {

        var response: ApiResponse? = null

        var error: SmartError? = null

        // On failure the response stays null and the error is logged; on success the error stays
        // null.
        try {
            response = viewModel.repository.deleteMessage(userId, chatId, messageId)
        } catch (ex: SmartError) {
            error = ex
            Timber.e(ex)
        }

        onProgress(false)

        onResult(response, error)
    }

}
