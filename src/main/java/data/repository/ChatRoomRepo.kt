/*
 * Wraps a ChatService so that every call runs on Dispatchers.IO, while itself implementing
 * ChatService so callers can use it in place of the remote service. Most overrides pass their
 * arguments straight to remote and return its result unchanged, and any exception thrown by remote
 * propagates out of withContext to the caller. Two methods also use the local MessageDao:
 * updateRoomSettings only writes a settings record and never calls remote, and getMessageById
 * reads the DAO first and writes back what remote returns. roomDao is public, so other code can
 * reach the same local store directly.
 */
package data.repository

import app.api.ChatService
import app.chat.model.MessageActionResponse
import app.chat.model.MessageReactions
import app.model3.ChatMessage
import app.model3.ChatRoom
import app.model3.ChatRoomSettingsEntity
import app.model3.MessageRequest
import app.model3.OwnReaction
import app.model3.RoomCatalog
import app.model3.RoomData
import app.model3.RoomInfo
import app.model3.User2
import app.remote.ApiResponse
import chat.db.MessageDao
import chat.model.ChatRoomContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The class both holds a ChatService and is one, so remote must be a different instance; passing
 * this repo as remote would make each call re-enter itself.
 */
class ChatRoomRepo(
    private val remote: ChatService,
    val roomDao: MessageDao,
) : ChatService {


    /**
     * Stores the per-room flag only in the local DAO and never tells the server; for example,
     * updateRoomSettings("r1", true) inserts ChatRoomSettingsEntity("r1", true).
     */
    suspend fun updateRoomSettings(roomId: String, disable: Boolean) {
        // Running the insert on Dispatchers.IO keeps the caller's thread free, and the function
        // suspends until the insert finishes.
        withContext(Dispatchers.IO) {
            roomDao.insertRecord(ChatRoomSettingsEntity(roomId, disable))
        }
    }


    /**
     * This and every override below follow the same pattern: switch to IO, call remote and return
     * its value with no caching or mapping.
     */
    override suspend fun addToFavorite(roomId: String, isFavorite: Boolean): ApiResponse {
        return withContext(Dispatchers.IO) { remote.addToFavorite(roomId, isFavorite) }
    }

    override suspend fun changeOwner(roomId: String, userId: String): ChatRoom {
        return withContext(Dispatchers.IO) { remote.changeOwner(roomId, userId) }
    }

    override suspend fun chatRoomData(
        roomId: String,
        rowCount: Int
    ): RoomData {
        return withContext(Dispatchers.IO) { remote.chatRoomData(roomId, rowCount) }
    }

    override suspend fun createChatRoom(roomName: String, description: String): ChatRoom {
        return withContext(Dispatchers.IO) { remote.createChatRoom(roomName, description) }
    }

    override suspend fun createPersonalChatRoom(receipientId: String): ChatRoom {
        return withContext(Dispatchers.IO) { remote.createPersonalChatRoom(receipientId) }
    }

    override suspend fun deleteChat(roomId: String): ApiResponse {
        return withContext(Dispatchers.IO) { remote.deleteChat(roomId) }
    }

    override suspend fun deleteMessage(
        roomId: String,
        messageId: String,
        operator: String
    ): ApiResponse {
        return withContext(Dispatchers.IO) { remote.deleteMessage(roomId, messageId, operator) }
    }

    override suspend fun enableShareMedia(roomId: String): ApiResponse {
        return withContext(Dispatchers.IO) { remote.enableShareMedia(roomId) }
    }

    // Uses the locally stored message if present; otherwise fetches it and stores it locally.
    override suspend fun getMessageById(
        roomId: String,
        messageId: Int
    ): ChatMessage? {
        return withContext(Dispatchers.IO) {
            // The lookup uses only messageId and ignores roomId, so a stored message with that id
            // is returned whichever room is asked for.
            val local =
                roomDao.findMessageById(
                    messageId
                )
            if (local != null) {
                // A local hit returns without any network call, so this method never refreshes a
                // stored copy.
                return@withContext local
            }
            val remoteMessage =
                remote.getMessageById(
                    roomId,
                    messageId
                )
            // A null from remote is not stored, so a later call for the same id goes to remote
            // again.
            if (remoteMessage != null) {
                roomDao.insertMessage(
                    remoteMessage
                )
            }
            // Returns the same remote object that was just passed to insertMessage.
            remoteMessage
        }
    }

    override suspend fun joinChatRoom(roomId: String): ChatRoom {
        return withContext(Dispatchers.IO) { remote.joinChatRoom(roomId) }
    }

    /**
     * The result is Unit, so the return only passes that Unit through from withContext.
     */
    override suspend fun keystroke(roomId: String, isTyping: Boolean) {
        return withContext(Dispatchers.IO) { remote.keystroke(roomId, isTyping) }
    }

    override suspend fun lastMessageRead(roomId: String) {
        return withContext(Dispatchers.IO) { remote.lastMessageRead(roomId) }
    }

    override suspend fun leaveChatRoom(roomId: String, roomIsPublic: Boolean): ApiResponse {
        return withContext(Dispatchers.IO) { remote.leaveChatRoom(roomId, roomIsPublic) }
    }

    override suspend fun loadMessageReactions(
        roomId: String,
        messageId: String
    ): MessageReactions {
        return withContext(Dispatchers.IO) { remote.loadMessageReactions(roomId, messageId) }
    }

    override suspend fun publicKick(roomId: String, userId: String): ApiResponse {
        return withContext(Dispatchers.IO) { remote.publicKick(roomId, userId) }
    }


    /**
     * userId is an Int here, unlike the String user ids taken by changeOwner and publicKick.
     */
    override suspend fun removeModerator(roomId: String, userId: Int): ApiResponse {
        return withContext(Dispatchers.IO) { remote.removeModerator(roomId, userId) }
    }

    override suspend fun roomBalance(): Double {
        return withContext(Dispatchers.IO) { remote.roomBalance() }
    }

    override suspend fun roomInfo(roomId: String): RoomInfo {
        return withContext(Dispatchers.IO) { remote.roomInfo(roomId) }
    }

    override suspend fun roomParticipants(roomId: String): List<User2> {
        return withContext(Dispatchers.IO) { remote.roomParticipants(roomId) }
    }

    override suspend fun rooms(): RoomCatalog {
        return withContext(Dispatchers.IO) { remote.rooms() }
    }

    override suspend fun search(query: String): List<ChatRoom> {
        return withContext(Dispatchers.IO) { remote.search(query) }
    }

    override suspend fun sendMessage(
        roomId: String,
        msg: MessageRequest
    ): MessageActionResponse {
        return withContext(Dispatchers.IO) { remote.sendMessage(roomId, msg) }
    }

    override suspend fun sendReaction(
        roomId: String,
        msg: OwnReaction
    ): MessageActionResponse {
        return withContext(Dispatchers.IO) { remote.sendReaction(roomId, msg) }
    }

    /**
     * The force flag is passed to remote untouched, since this repo keeps no cache of its own for
     * category rooms, and a null list is returned as is.
     */
    override suspend fun specificCategoryRooms(
        categoryId: String,
        force: Boolean
    ): List<ChatRoom>? {
        return withContext(Dispatchers.IO) { remote.specificCategoryRooms(categoryId, force) }
    }

    override suspend fun updateRoomInfo(
        roomId: String,
        roomInfo: ChatRoomContainer
    ): Boolean {
        // The Boolean success value comes from remote unchanged, and nothing about the room is
        // stored locally.
        return withContext(Dispatchers.IO) { remote.updateRoomInfo(roomId, roomInfo) }
    }


}
