/*
 * Loads one message's reactions, with loading switched on and off around the repository call, then
 * passes the reactions or the caught SmartError to onResponse.
 */
package app.chatroom2

import app.chat.model.MessageReactions
import app.error.SmartError
import timber.log.Timber
import com.torbenex.live.features.room.ChatRoomViewModel

suspend fun loadMessageReactionsJob(
    vm: ChatRoomViewModel,
    roomId: String,
    messageId: String,
    loading: (Boolean) -> Unit,
    onResponse: (MessageReactions?, SmartError?) -> Unit
) {
    var response: MessageReactions? = null
    var smartError: SmartError? = null
    loading(true)
    try {
        response = vm.repository.loadMessageReactions(roomId, messageId)
    } catch (e: SmartError) {
        smartError = e
        Timber.e(e)
    }
    // Runs after a SmartError too, so loading is cleared before onResponse.
    loading(false)
    onResponse(response, smartError)
}
