/*
 * On invoke, passes the stored chat room id to roomDao.deleteByRoomId.
 */
package data.repository

class DeleteMessagesByChatRoomCoroutine(
    private val repository: ChatRoomRepo,
    private val chatRoomId: String
) {
    suspend fun invoke() {
        repository.roomDao.deleteByRoomId(chatRoomId)
    }

}
