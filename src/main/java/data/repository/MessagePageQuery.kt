package data.repository

import app.model3.ChatMessage
import chat.db.MessageDao

/**
 * One page (25 rows, newest first) of a room's stored messages, under the argument names the
 * repository coroutines use: [roomId] is the row offset and [roomKey] the room's id. The DAO
 * declares this query as updateStatus(offset, roomId).
 */
@Suppress("UNCHECKED_CAST")
suspend fun MessageDao.updateStatus(roomId: Int, roomKey: String): List<ChatMessage> =
    updateStatus(roomId, roomKey) as List<ChatMessage>
