/*
 * Adapts the chat-room HTTP API to the app's chat service. Each call sends headers built from the
 * stored session token, runs the request inside safeApiCall, and returns either the result or one
 * of its fields, so a failed call surfaces as null. chatRoomData does more than that: for rooms
 * that are not personal, it puts client-built static messages ahead of the fetched history.
 * keystroke and lastMessageRead bypass safeApiCall and discard any thrown error.
 */
package app.chatroom

import app.api.ChatService
import app.chat.api.ChatRoomApi
import chat.model.ChatRoomContainer
import chat.model.ChatScoreMessage
import chat.model.ChatRoomState as CreateChatRoomParams
import app.chat.model.MessageReactions
import chat.model.ChatRoom as NewChatRoom
import app.model3.ChatMessage
import app.model3.ChatRoom
import app.model3.MessageRequest
import app.model3.OwnReaction
import app.model3.RoomCatalog
import app.model3.RoomData
import app.model3.RoomInfo
import app.model3.User2
import app.remote.ApiResponse
import app.remote.BaseRemoteDataSource
import session.SessionStore

class ChatRoomRemoteDataSource(
    private val pref : SessionStore,
    private val service : ChatRoomApi
) : ChatService, BaseRemoteDataSource() {
    /**
     * The `return` inside `let` exits the whole function, so a null response or null chatRoom
     * yields null.
     */
    override suspend fun chatRoomData(chatRoomID: String, page: Int): RoomData? {
        val result = safeApiCall { service.chatRoomData(pref.getToken().putBearer(),chatRoomID,page).execute() }
        return result?.chatRoom?.let { chatRoomInfo ->
            return if (chatRoomInfo.type != "Personal") {
                // Names are HTML-escaped before being wrapped in markup. For example, owner "a<b"
                // becomes "a&lt;b" inside the bold tags.
                addStaticMessage(StringBuilder("m This room is managed by <b>")
                    .append(chatRoomInfo.room_owner!!.username.htmlEscaped())
                    .append("</b>")
                    .toString()).let {
                    // If messages is null, every insertion is skipped and RoomData receives null.
                    chatRoomInfo.messages?.add(0, it)
                }
                // Inserts go at fixed indices 0, 1, 2 and 3, in that order, so each static line
                // lands after the previous one and before the fetched messages.
                chatRoomInfo.messages?.add(
                    1,
                    addStaticMessage(StringBuilder("w  <b>Welcome to ")
                        .append(chatRoomInfo.name.htmlEscaped())
                        .append(".</b> ")
                        .append(chatRoomInfo.description.htmlEscaped())
                        .toString()
                    )
                )
                // This line is added only when the user list is present. A room with users "x" and
                // "y" shows "x, y", the default joinToString separator.
                if (chatRoomInfo.users != null)
                    chatRoomInfo.messages?.add(
                        2,
                        addStaticMessage(
                            StringBuilder("c <b>Currently in this room:</b> ")
                                .append(chatRoomInfo.users?.map {
                                    it.username.htmlEscaped()
                                }?.joinToString())
                                .toString()
                        )
                    )
                // The announcement is inserted at index 3 whether or not the users line was added,
                // so without it the announcement comes after the first fetched message, and the
                // list then needs at least one fetched message for index 3 to be valid.
                if (chatRoomInfo.announcement != null)
                    chatRoomInfo.messages?.add(
                        3,
                        addStaticMessage(
                            chatRoomInfo.announcement.toString(),
                            "announcement")
                    )
                // The extra messages change the list held by chatRoomInfo itself, and that same
                // list is passed here.
                RoomData(chatRoomInfo.messages, chatRoomInfo.block_ids,chatRoomInfo.isPersonal)
            } else {
                RoomData(chatRoomInfo.messages,chatRoomInfo.block_ids,chatRoomInfo.isPersonal)
            }
        }
    }

    /**
     * This is a fire-and-forget typing signal: any error, including network failure, is swallowed
     * and nothing is returned.
     */
    override suspend fun keystroke(chatRoomId: String, isTyping: Boolean) {
        try {
            service.keystroke(pref.getToken().putBearer(),chatRoomId,isTyping).execute()
        } catch (ex: Throwable) {
        }
    }

    /**
     * The message has no sender or recipient. Its category defaults to "static" and is
     * "announcement" only for the room announcement.
     */
    private fun addStaticMessage(text :String,type:String = "static") = ChatMessage(user_id = null, text = text, category = type, to_id = null)

    // Encodes plain text for inclusion in the HTML of static messages
    private fun String?.htmlEscaped(): String? = this?.let { text ->
        buildString {
            // Five characters are replaced by entities and all others are copied unchanged. A null
            // receiver returns null without building anything.
            for (c in text) {
                when (c) {
                    '&' -> append("&amp;")
                    '<' -> append("&lt;")
                    '>' -> append("&gt;")
                    '"' -> append("&quot;")
                    '\'' -> append("&#39;")
                    else -> append(c)
                }
            }
        }
    }

    // Request headers: bearer token and app version
    private fun String?.putBearer(): HashMap<String, String> {
        // A fresh map is built on every call, so requests never share header state.
        val map = HashMap<String, String>()
        map["Authorization"] = "Bearer $this"
        map["VersionName"] = "5.4.13"
        return map
    }

    override suspend fun addToFavorite(chatRoomID: String, addOrRemove: Boolean) =
        safeApiCall {  service.addToFavorite(pref.getToken().putBearer(),chatRoomID,addOrRemove).execute() }

    /**
     * Only the chatRoom field of the response is kept, and failures become null.
     */
    override suspend fun changeOwner(id: String, username: String): ChatRoom? =
        safeApiCall {  service.changeOwner(pref.getToken().putBearer(),id,username).execute() }?.chatRoom

    /**
     * The name and description are wrapped in NewChatRoom, which is then wrapped in the request
     * container the create endpoint expects.
     */
    override suspend fun createChatRoom(name: String, description: String): ChatRoom? =
        safeApiCall {  
            service.createNewChatRoom(
                pref.getToken().putBearer(),
                CreateChatRoomParams(
                    NewChatRoom(name, description)
                )
            ).execute()
        }?.chatRoom

    override suspend fun createPersonalChatRoom(username: String): ChatRoom? =
        safeApiCall {
            service.createPersonalChatRoom(
                pref.getToken().putBearer(),
                username
            ).execute()
        }?.chatRoom


    override suspend fun deleteChat(chatId: String) = safeApiCall {
        service.deleteChat(
            pref.getToken().putBearer(),
            chatId
        ).execute()
    }

    override suspend fun deleteMessage(chatRoomID: String, messageId: String, deleteForWho: String) = safeApiCall {
        service.deleteMessage(
            pref.getToken().putBearer(),
            chatRoomID,
            messageId,
            deleteForWho

        ).execute()

    }

    /**
     * Unlike the other calls, this endpoint takes the room id before the headers.
     */
    override suspend fun enableShareMedia(chatRoomId: String): ApiResponse? = safeApiCall {
        service.enableShareMedia(
            chatRoomId,
            pref.getToken().putBearer()
        ).execute()
    }

    override suspend fun getMessageById(chatRoomId: String,messageId: Int): ChatMessage? {
        return safeApiCall {
        service.getMessage(pref.getToken().putBearer(),chatRoomId,messageId).execute()
        }?.message_new
    }

    override suspend fun joinChatRoom(chatRoomID: String): ChatRoom? =
        safeApiCall {
        service.joinChatRoom(pref.getToken().putBearer(),chatRoomID).execute()
        }?.chatRoom

    /**
     * No authorization headers are sent here, and errors are discarded as in keystroke.
     */
    override suspend fun lastMessageRead(chatRoomId: String) {
        try {
            service.lastMessageRead(chatRoomId).execute()
        } catch (ex: Throwable) {
        }
    }

    /**
     * The flag chooses between the personal and public leave endpoints. Both get the same headers
     * and go through a single execute.
     */
    override suspend fun leaveChatRoom(chatRoomID: String, personal_room: Boolean) =
        safeApiCall {
            (if (personal_room)
                service.leavePersonalChatRoom(pref.getToken().putBearer(),chatRoomID)
            else
                service.leaveChatRoom(pref.getToken().putBearer(),chatRoomID)).execute()
        }

    override suspend fun loadMessageReactions(chatRoomID: String, messageId: String): MessageReactions? =
        safeApiCall {
            service.loadMessageReactions(pref.getToken().putBearer(), chatRoomID, messageId).execute()
        }

    override suspend fun publicKick(chatRoomId: String, userId: String): ApiResponse? {
        return safeApiCall {
            service.publicKick(pref.getToken().putBearer(),chatRoomId,userId).execute()
        }
    }

    override suspend fun removeModerator(chatRoomID: String, userId: Int): ApiResponse? {
        return safeApiCall {
            service.removeModerator(pref.getToken().putBearer(),chatRoomID,userId).execute()
        }
    }

    override suspend fun roomBalance() : Double? {
        return safeApiCall {
            service.roomBalance(pref.getToken().putBearer()).execute()
        }?.balance
    }

    override suspend fun roomInfo(id: String): RoomInfo? {
        return safeApiCall {
            service.roomInfo(pref.getToken().putBearer(),id).execute()
        }?.room_info
    }

    override suspend fun roomParticipants(chatRoomID: String): List<User2>? {
        return safeApiCall {
            service.roomParticipants(pref.getToken().putBearer(),chatRoomID).execute()
        }?.users
    }


    /**
     * A RoomCatalog is always returned. If the call fails, all five lists are null, and the last
     * two fields are always 0 and the empty string.
     */
    override suspend fun rooms() : RoomCatalog {
        val response = safeApiCall {
            service.rooms(pref.getToken().putBearer()).execute()
        }
      return RoomCatalog(
          response?.whatsHotRooms,
          response?.ownRooms,
          response?.recentRooms,
          response?.officialRooms,
          response?.gameRooms,
          0, ""
      )
    }


    override suspend fun search(query: String) : List<ChatRoom>? {
        return safeApiCall {
            service.search(pref.getToken().putBearer(),query).execute()
        }?.chat_rooms
    }

    override suspend fun sendMessage(chatRoomID: String, messageRequest: MessageRequest) =
        safeApiCall {
            service.sendMessage(pref.getToken().putBearer(),chatRoomID,messageRequest).execute()
        }

    override suspend fun sendReaction(chatRoomID: String, reaction: OwnReaction) =
        safeApiCall {
            // The message id goes both as a separate argument and inside the ChatScoreMessage
            // body, along with the score and type.
            service.sendReaction(
                pref.getToken().putBearer(), reaction.messageId, chatRoomID, ChatScoreMessage(
                    reaction.messageId,
                    reaction.score,
                    reaction.type
                )
            ).execute()
        }

    /**
     * The request is sent for any category, but only six keys choose a field of the response.
     * "random" maps to whatsHotRooms, and an unknown key returns null after the call.
     */
    override suspend fun specificCategoryRooms(category: String,refresh:Boolean): List<ChatRoom>? {
        val result =  safeApiCall { service.specificCategoryRooms(pref.getToken().putBearer(),category,refresh).execute()}
        return when(category) {
            "game" -> {
                result?.gameRooms
            }
            "own_rooms" ->{
                result?.ownRooms
            }
            "recent" -> {
                result?.recentRooms
            }
            "official" -> {
                result?.officialRooms
            }
            "random" -> {
                result?.whatsHotRooms
            }
            "all" -> {
                result?.all
            }
            else -> {
                null
            }
        }
    }

    /**
     * A failed call or a missing success flag both give false, so callers cannot tell a rejection
     * from a network error.
     */
    override suspend fun updateRoomInfo(id: String, data: ChatRoomContainer): Boolean =
        safeApiCall {
            service.updateRoomInfo(pref.getToken().putBearer(),id,data).execute()
        }?.success ?: false

}
