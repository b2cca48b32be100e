/*
 * Invoke forwards the stored room id and key to roomDao.updateStatus and returns that call's
 * result.
 */
package data.repository

class GetChatRoomFromRoomCoroutine(private val roomId: Int, private val repository: ChatRoomRepo, private val roomKey: String) {
  suspend operator fun invoke() =
    repository.roomDao.updateStatus(
        roomId = roomId,
        roomKey = roomKey
    )
}
