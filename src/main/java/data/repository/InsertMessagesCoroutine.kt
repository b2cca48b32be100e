/*
 * On invoke, passes the whole stored list of messages to roomDao.insertMessages in one call.
 */
package data.repository

import app.model3.ChatMessage

class InsertMessagesCoroutine(private val repository: ChatRoomRepo, private val messages: List<ChatMessage>) {
    suspend operator fun invoke() {
        repository.roomDao.insertMessages(messages)

    }
}
