package app.chatroom2

import app.error.SmartError
import com.torbenex.live.features.room.ChatRoomViewModel

/**
 * Only SmartError is caught; any other exception still reaches the caller.
 */
suspend fun lastMessageSeenJob(vm: ChatRoomViewModel, roomId: String) {
    try {
        vm.repository.lastMessageRead(roomId)
    } catch (smartError: SmartError) {
        // a failed read receipt is ignored
    }

}
