/*
 * On invoke, passes the single stored chat message to roomDao.insertMessage.
 */
package data.repository

import app.model3.ChatMessage

class InsertMessageCoroutine(private val repository: ChatRoomRepo, private val message: ChatMessage) {
    suspend operator fun invoke(){
        repository.roomDao.insertMessage(message)
    }
}
