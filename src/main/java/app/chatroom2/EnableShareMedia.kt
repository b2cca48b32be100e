/*
 * Asks the repository to enable media sharing for a room and saves the enable flag in the room
 * settings. It then reports the response or a SmartError through onResult, between onLoading(true)
 * and onLoading(false).
 */
package app.chatroom2

import app.error.SmartError
import app.remote.ApiResponse
import com.torbenex.live.features.room.ChatRoomViewModel

class EnableShareMedia(
    private val onLoading: (Boolean) -> Unit,
    private val viewModel: ChatRoomViewModel,
    private val roomId: String,
    private val enable: Boolean,
    private val onResult: (ApiResponse?, SmartError?) -> Unit
) {
    suspend operator fun invoke() {
        onLoading(true)

        try {
            val repo = viewModel.repository
            val result = repo.enableShareMedia(roomId)
            // Settings are updated only after enableShareMedia returns; if either call throws
            // SmartError, onResult gets the error and no response.
            repo.updateRoomSettings(roomId, enable)
            onResult(result, null)
        } catch (e: SmartError) {
            onResult(null, e)
        }

        onLoading(false)
    }
}
