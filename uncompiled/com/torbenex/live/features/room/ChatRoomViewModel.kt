package com.torbenex.live.features.room

import androidx.lifecycle.MutableLiveData
import app.chat.ChatMessageBinder
import app.chat.model.MessageActionResponse
import app.chatroom2.ChatItemsMapper
import app.chatroom2.DeleteMessageAction
import app.chatroom2.ParticipantsListItemsBuilder
import app.chatroom2.RoomsListItemsBuilder
import app.chatroom2.UserItemsBuilder
import app.error.SmartError
import events.UiEvent
import logging.Logger
import model.ChatMessage
import app.model3.ChatRoom
import app.model3.MessageRequest
import app.model3.RoomData
import app.model3.RoomInfo
import app.model3.User2
import app.remote.ApiResponse
import app.users.list.UserItem
import dates.DateUtils2
import data.repository.ChatRoomRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import participant.ParticipantItem
import session.SessionStore
import text.containsWord
import viewmodel.BaseViewModel
import java.util.ArrayList
import java.util.Locale

class ChatRoomViewModel(private val prefs: SessionStore, private val repository: ChatRoomRepo) : BaseViewModel<UiEvent>() {
    /**
     * Starts as an empty list so mention matching in sendMessage finds no users until
     * loadParticipants has run.
     */
    private val participants = MutableLiveData<List<User2>>(emptyList())

    fun loadChatRoomData(chatRoomID: String, chatRoomName: String, page: Int,
                         onProgress: (Boolean) -> Unit,
                         onResult: (List<ChatMessageBinder>?, List<Int>?, SmartError?) -> Unit) {
        viewModelScope.launch {
            onProgress(true)
            var data: RoomData? = null
            var error: SmartError? = null
            try {
                data = repository.chatRoomData(chatRoomID, page)
            } catch (exception: SmartError) {
                error = exception
                Logger.error(exception)
            }

            onProgress(false)
            // Nothing is reported when the request failed and data stayed null.
            data?.let {
                // When the room has no message list, the callback still gets the block ids, and
                // the coroutine ends here.
                val messages = it.messages ?: return@launch onResult(null, it.block_ids, error)
                val currentUserId = prefs.userId
                val processedData = prepareMessages(this@ChatRoomViewModel, messages, chatRoomName, currentUserId, it.isPersonal)
                onResult(processedData, it.block_ids, error)
            }
        }
    }

    fun loadRoomInfo(id: String, onProgress: (Boolean) -> Unit, onResult: (RoomInfo?, SmartError?) -> Unit) {
        viewModelScope.launch {
            var data: RoomInfo? = null
            var error: SmartError? = null
            try {
                data = repository.roomInfo(id)
            } catch (exception: SmartError) {
                error = exception
                Logger.error(exception)
            }

            onProgress(false)

            data?.let {
                onResult(data, error)
            }
        }
    }

    fun loadParticipants(chatRoomID: String, onProgress: (Boolean) -> Unit,
                         onResult: (List<ParticipantItem>?, List<UserItem>?, List<User2>?, SmartError?) -> Unit) {
        viewModelScope.launch {
            var data: List<User2>? = null
            var error: SmartError? = null
            try {
                data = repository.roomParticipants(chatRoomID)
                // Cached here so sendMessage can match mentions against the last loaded
                // participants.
                participants.value = data
            } catch (exception: SmartError) {
                error = exception
            }

            onProgress(false)

            var mentions: List<UserItem>? = null
            var items : List<ParticipantItem>? = null

            data?.let {
                // Both lists are built on the default dispatcher so building them does not block
                // the main thread.
                items = withContext(Dispatchers.Default) {
                    ParticipantsListItemsBuilder(it)
                }

                mentions = withContext(Dispatchers.Default) {
                    UserItemsBuilder(it)
                }
            }

            // Always called. On failure, items, mentions and data are all null and error is set.
            onResult(items, mentions, data, error)
        }
    }

    fun createPersonalChatRoom(username: String, onResult: (ChatRoom?, SmartError?) -> Unit) {
        viewModelScope.launch {
            var data: ChatRoom? = null
            var error: SmartError? = null

            try {
                data = repository.createPersonalChatRoom(username)
                // Settings are only updated when a room was returned. If that update throws, both
                // the room and the error reach onResult.
                data?.let {
                    repository.updateRoomSettings(it.id, it.share_image)
                }
            } catch (exception: SmartError) {
                error = exception
            }

            onResult(data, error)
        }
    }

    fun joinChatRoom(chatRoomID: String, onProgress: (Boolean) -> Unit, onResult: (ChatRoom?, SmartError?) -> Unit) {
        viewModelScope.launch {
            onProgress(true)
            var data: ChatRoom? = null
            var error: SmartError? = null

            try {
                data = repository.joinChatRoom(chatRoomID)
                // A null room or missing flag falls back to false, and settings are still updated
                // for the requested id.
                val shareImage = data?.share_image ?: false
                repository.updateRoomSettings(chatRoomID, shareImage)
            } catch (exception: SmartError) {
                error = exception
            }

            onProgress(false)
            onResult(data, error)
        }
    }

    fun sendMessage(chatRoomID: String, message: String, replyName: String?, replyMessage: String?,
                    replyID: Int?, parentName: String?, parentID: String?,
                    onProgress: (Boolean) -> Unit, onResult: (MessageActionResponse?, SmartError?) -> Unit) {
        viewModelScope.launch {
            onProgress(true)

            val request = MessageRequest(message, replyName, replyMessage, replyID, parentName, parentID)
            // Any failure while matching mentions is swallowed, so the message is still sent, just
            // without a mention list.
            try {
                // Collect the usernames of participants mentioned in the message
                if (request.message.contains('@')) {
                    val lowerCaseQuery = request.message.lowercase(Locale.getDefault())
                    participants.value?.let { users ->
                        val mentionsList = ArrayList<String>()
                        users.forEach { user ->
                            if (lowerCaseQuery.containsWord(user.user?.username.toString())) {
                                // A null username becomes the string "null" in the check above,
                                // but this let keeps it out of the list.
                                user.user?.username?.let { mentionsList.add(it) }
                            }
                        }
                        // This list holds usernames, not ids. It is set to an empty list when no
                        // participant matches or participants have not been loaded yet.
                        request.mentionedUsersIds = mentionsList
                    }
                }
            } catch (e: Exception) {}

            var data: MessageActionResponse? = null
            var error: SmartError? = null

            try {
                data = repository.sendMessage(chatRoomID, request)
            } catch (exception: SmartError) {
                error = exception
            }

            onProgress(false)
            onResult(data, error)
        }
    }

    fun updateRoomSettings(chatRoomID: String, shareImage: String?, roomName: String?,
                           onProgress: (Boolean) -> Unit, onResult: (MessageActionResponse?, SmartError?) -> Unit) {
        viewModelScope.launch {
            DeleteMessageAction(this@ChatRoomViewModel, chatRoomID, shareImage, roomName, onProgress, onResult)
        }
    }

    fun addToFavorite(chatRoomID: String, isFavorite: Boolean,
                      onProgress: (Boolean) -> Unit,
                      onResult: (ApiResponse?, SmartError?) -> Unit) {
        viewModelScope.launch {
            onProgress(true)
            var data: ApiResponse? = null
            var error: SmartError? = null
            try {
                data = repository.addToFavorite(chatRoomID, isFavorite)
            } catch (exception: SmartError) {
                error = exception
                Logger.error(exception)
            }
            onProgress(false)
            onResult(data, error)
        }
    }

    companion object {
        private suspend fun prepareMessages(viewModel: ChatRoomViewModel, messages: List<ChatMessage>, chatRoomName: String,
                                            currentUserId: String, personalChat: Boolean): List<ChatMessageBinder> {
            // The early return keeps messages[0] below from being read on an empty list.
            if (messages.isEmpty()) return emptyList()
            var lastMessageDate: String? = null
            // The header date comes from the first message, using a short month name, two-digit
            // day and four-digit year. It stays null when that message has no created_at.
            messages[0].created_at?.let { date ->
                lastMessageDate = DateUtils2.formatDate(date, "MMM dd, yyyy")
            }


            val items = ArrayList<ChatMessageBinder>()
            // Mapping runs on the default dispatcher, off the main thread.
            return withContext(Dispatchers.Default) {
                ChatItemsMapper(messages, items, currentUserId, true, personalChat, lastMessageDate,
                    viewModel, chatRoomName)
            }
        }

        private suspend fun resolveSenders(viewModel: ChatRoomViewModel, messages: List<ChatRoom>) =
            withContext(Dispatchers.Default) {
                RoomsListItemsBuilder(messages)
            }
    }
}
