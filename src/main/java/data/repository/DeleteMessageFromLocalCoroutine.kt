/*
 * On invoke, passes the message id and chat room id to roomDao.updateText.
 */
package data.repository

class DeleteMessageFromLocalCoroutine(
    private val repository: ChatRoomRepo,
    private val messageId: String,
    private val chatRoomId: String
) {
    suspend fun invoke() {
        repository.roomDao.updateText(messageId, chatRoomId)
    }
}
