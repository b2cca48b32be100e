/*
 * Backs the chat room screens. Most methods start a coroutine in viewModelScope and either call
 * ChatRoomRepo directly or hand this view model to an app.chatroom2 helper. Results come back
 * through callbacks rather than observed LiveData. The direct methods mostly share one shape: flag
 * progress, run one request, catch SmartError, clear progress, then pass data and error to the
 * result callback. The participant list stored by loadParticipants is read later by sendMessage to
 * pick out mentioned usernames, so mentions are only collected once participants have loaded.
 * Message and room lists are turned into UI items on Dispatchers.Default by prepareMessages and
 * resolveSenders.
 */
package com.torbenex.live.features.room

import androidx.lifecycle.MutableLiveData
import app.chat.ChatMessageBinder
import app.chat.model.MessageActionResponse
import app.chat.model.MessageReactions
import app.chat.search.ChatRoomListItem
import app.chatroom2.ChangeOwnerAction
import app.chatroom2.ChatItemsMapper
import app.chatroom2.CreateChatRoomAction
import app.chatroom2.DeleteChatAction
import app.chatroom2.DeleteMessageFromLocal
import app.chatroom2.EnableShareMedia
import app.chatroom2.GetChatRoomFromRoom
import app.chatroom2.InsertMessage
import app.chatroom2.InsertMessages
import app.chatroom2.Keystroke
import app.chatroom2.KickUsersList
import app.chatroom2.RoomBalanceContinuation
import app.chatroom2.RoomsContinuation
import app.chatroom2.SearchContinuation
import app.chatroom2.ShowMessageContinuation
import app.chatroom2.SpecificCategoryRoomsContinuation
import app.chatroom2.UpdateRoomInfo
import app.chatroom2.lastMessageSeenJob
import app.chatroom2.leaveChatRoomJob
import app.chatroom2.loadMessageReactionsJob
import app.chatroom2.loadRecentRoomsJob
import app.chatroom2.onMessageReactionJob
import app.chatroom2.publicKickJob
import app.chatroom2.removeModeratorJob
import chat.model.ChatRoomContainer
import participant.KickUserItem
import java.util.LinkedList
import app.chatroom2.DeleteMessageAction
import app.chatroom2.ParticipantsListItemsBuilder
import app.chatroom2.RoomItem
import app.chatroom2.RoomsListItemsBuilder
import app.chatroom2.UserItemsBuilder
import app.error.SmartError
import event.UiEvent
import timber.log.Timber
import app.model3.ChatMessage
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
import app.files.containsWord
import viewmodel.BaseViewModel
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import java.util.Locale

/**
 * prefs supplies the current user id for message mapping, and repository serves every direct
 * request. Both are public, and the helper actions receive this view model as an argument.
 */
class ChatRoomViewModel(@JvmField val prefs: SessionStore, val repository: ChatRoomRepo) : BaseViewModel<UiEvent>() {
    /**
     * Starts empty and is replaced only by a successful loadParticipants. sendMessage reads it
     * without reloading, so a message sent before participants load carries no mentions.
     */
    private val participants = MutableLiveData<List<User2>>(emptyList())

    /** [loadChatRoomData], under the name the chat screen's Java callbacks call. */
    fun loadMessages(chatRoomID: String, chatRoomName: String, page: Int, onProgress: (Boolean) -> Unit,
                     onResult: (List<ChatMessageBinder>?, List<Int>?, SmartError?) -> Unit) =
        loadChatRoomData(chatRoomID, chatRoomName, page, onProgress, onResult)

    fun loadChatRoomData(chatRoomID: String, chatRoomName: String, page: Int,
                         onProgress: (Boolean) -> Unit,
                         onResult: (List<ChatMessageBinder>?, List<Int>?, SmartError?) -> Unit) {
        // The callbacks run inside the launched coroutine. Work launched here is cancelled with
        // viewModelScope, and a cancelled load reports nothing.
        viewModelScope.launch {
            onProgress(true)
            var data: RoomData? = null
            var error: SmartError? = null
            try {
                // page is passed to the repository as given. A thrown SmartError leaves data null,
                // so the two branches below never both report.
                data = repository.chatRoomData(chatRoomID, page)
            } catch (exception: SmartError) {
                error = exception
                Timber.e(exception)
            }

            onProgress(false)
            // A failed request has no data: its error is reported alone.
            if (error != null) onResult(null, null, error)
            data?.let {
                // A room with no messages list still reports its block_ids, with null messages and
                // a null error.
                val messages = it.messages ?: return@launch onResult(null, it.block_ids, error)
                val currentUserId = prefs.userId
                // Uses the stored session user id so the mapper can compare it with each message's
                // sender, along with the personal-room flag from the response.
                val processedData = prepareMessages(messages, chatRoomName, currentUserId, it.isPersonal)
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
                Timber.e(exception)
            }

            // Only the false state is reported. Progress is never set to true here, so the caller
            // shows its own loading state before calling.
            onProgress(false)

            // When the request fails, only the error is reported. On success, data is non-null and
            // error is null, so exactly one callback fires.
            if (error != null) onResult(null, error)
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
                // Cached for sendMessage's mention lookup. On failure the previous list stays in
                // place.
                participants.value = data
            } catch (exception: SmartError) {
                error = exception
            }

            onProgress(false)

            var mentions: List<UserItem>? = null
            var items : List<ParticipantItem>? = null

            // When the request fails, items and mentions stay null and onResult gets only the
            // error.
            data?.let {
                // Both lists are built from the same fetched users off the main thread. The
                // builders run one after the other, and their results are cast without a check.
                items = withContext(Dispatchers.Default) {
                    ParticipantsListItemsBuilder(it, null).invokeSuspend(Unit) as List<ParticipantItem>
                }

                mentions = withContext(Dispatchers.Default) {
                    UserItemsBuilder(it, null).invokeSuspend(Unit) as List<UserItem>
                }
            }

            onResult(items, mentions, data, error)
        }
    }

    fun createPersonalChatRoom(username: String, onResult: (ChatRoom?, SmartError?) -> Unit) {
        viewModelScope.launch {
            var data: ChatRoom? = null
            var error: SmartError? = null

            try {
                data = repository.createPersonalChatRoom(username)
                // The room's share_image setting is pushed right after creation. If that second
                // call throws, data keeps the created room and error is also set, so the callback
                // can get both.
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
                // A null room (no exception thrown) still updates settings, with sharing off. As
                // with room creation, a failed settings call reports both the joined room and the
                // error.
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
            try {
                // Collect the usernames of participants mentioned in the message
                if (request.message.contains('@')) {
                    val lowerCaseQuery = request.message.lowercase(Locale.getDefault())
                    participants.value?.let { users ->
                        val mentionsList = ArrayList<String>()
                        users.forEach { user ->
                            if (containsWord(lowerCaseQuery, user.user?.username.toString().lowercase(Locale.getDefault()))) {
                                user.user?.username?.let { mentionsList.add(it) }
                            }
                        }
                        // Set only when the participant list is non-null. An empty match list
                        // still overwrites the field with an empty list.
                        request.mentionedUsersIds = mentionsList
                    }
                }
            } catch (e: Exception) {}

            var data: MessageActionResponse? = null
            var error: SmartError? = null

            try {
                // Only SmartError is caught here, so other exceptions from the repository reach
                // the coroutine's handler instead of onResult.
                data = repository.sendMessage(chatRoomID, request)
            } catch (exception: SmartError) {
                error = exception
            }

            onProgress(false)
            onResult(data, error)
        }
    }

    fun updateRoomSettings(chatRoomId: String, messageId: String, moderateLevel: String,
                           onLoadingChanged: (Boolean) -> Unit, onResult: (ApiResponse?, SmartError?) -> Unit) {
        viewModelScope.launch {
            // Runs DeleteMessageAction with the message id and moderation level. Loading and
            // result reporting are left to that action.
            DeleteMessageAction(this@ChatRoomViewModel, chatRoomId, messageId, moderateLevel, onLoadingChanged, onResult).execute()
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
                // isFavorite goes to the repository unchanged. Whether it adds or removes is
                // decided there.
                data = repository.addToFavorite(chatRoomID, isFavorite)
            } catch (exception: SmartError) {
                error = exception
                Timber.e(exception)
            }
            // Progress is cleared before the result on both success and failure.
            onProgress(false)
            onResult(data, error)
        }
    }

    /** Favouriting passes the room's current state as the "remove" flag, so the call toggles it. */
    fun toggleFavorite(chatRoomID: String, isFavorite: Boolean,
                       onProgress: (Boolean) -> Unit,
                       onResult: (ApiResponse?, SmartError?) -> Unit) = addToFavorite(chatRoomID, isFavorite, onProgress, onResult)

    /** Fetching a room that is not cached yet joins it. */
    fun fetchRoom(chatRoomID: String, onProgress: (Boolean) -> Unit, onResult: (ChatRoom?, SmartError?) -> Unit) =
        joinChatRoom(chatRoomID, onProgress, onResult)

    /** Loads a room that is not open yet; only a loaded room or an error is reported. */
    fun loadChatRoom(chatRoomID: String, onResult: (ChatRoom) -> Unit, onError: (SmartError) -> Unit) =
        joinChatRoom(chatRoomID, {}) { room, error ->
            if (error != null) onError(error) else room?.let(onResult)
        }

    fun loadChatRooms(onProgressChanged: (Boolean) -> Unit,
                      onCompleted: (List<RoomItem>?, List<RoomItem>?, List<RoomItem>?, List<RoomItem>?, List<RoomItem>?, SmartError?) -> Unit) {
        // The helper reports five room lists plus an error through onCompleted. The view model
        // only launches it.
        viewModelScope.launch { RoomsContinuation(this@ChatRoomViewModel, onProgressChanged, onCompleted)() }
    }

    fun loadSpecificCategoryRooms(category: String, onProgressChanged: (Boolean) -> Unit, shouldRefresh: Boolean,
                                  onResult: (List<RoomItem>?, SmartError?) -> Unit) {
        viewModelScope.launch {
            // shouldRefresh is forwarded to the helper, which decides whether cached rooms are
            // reused.
            SpecificCategoryRoomsContinuation(this@ChatRoomViewModel, category, onProgressChanged, onResult, shouldRefresh)()
        }
    }

    /**
     * The result uses the home adapter's RoomItem, a different type from the RoomItem used by the
     * other room lists.
     */
    fun loadRecentRooms(onResult: (LinkedList<app.home.adapter.RoomItem>?, SmartError?) -> Unit) {
        viewModelScope.launch { loadRecentRoomsJob(this@ChatRoomViewModel, onResult) }
    }

    fun searchRooms(query: String, onLoading: (Boolean) -> Unit, onResults: (List<ChatRoomListItem>, SmartError?) -> Unit) {
        viewModelScope.launch { SearchContinuation(this@ChatRoomViewModel, query, onLoading, onResults)() }
    }

    fun createChatRoom(name: String, type: String, onProgress: (Boolean) -> Unit, onResult: (RoomItem?, SmartError?) -> Unit) {
        viewModelScope.launch { CreateChatRoomAction(this@ChatRoomViewModel, name, type, onProgress, onResult).execute() }
    }

    fun leaveChatRoom(chatRoomID: String, isPublic: Boolean, onProgress: (Boolean) -> Unit,
                      onResult: (ApiResponse?, SmartError?) -> Unit) {
        viewModelScope.launch { leaveChatRoomJob(this@ChatRoomViewModel, chatRoomID, isPublic, onProgress, onResult) }
    }

    fun deleteChatRoom(chatRoomID: String, onProgress: (Boolean) -> Unit, onResult: (ApiResponse?, SmartError?) -> Unit) {
        viewModelScope.launch { DeleteChatAction(this@ChatRoomViewModel, chatRoomID, onProgress, onResult).execute() }
    }

    fun roomBalance(onLoading: (Boolean) -> Unit, onResult: (Double, SmartError?) -> Unit) {
        // This helper takes the loading callback before the view model, unlike most others. The
        // balance arrives as a Double.
        viewModelScope.launch { RoomBalanceContinuation(onLoading, this@ChatRoomViewModel, onResult)() }
    }

    fun loadKickUsers(chatRoomID: String, onLoading: (Boolean) -> Unit, onResult: (List<KickUserItem>?, SmartError?) -> Unit) {
        viewModelScope.launch { KickUsersList(this@ChatRoomViewModel, chatRoomID, onLoading, onResult)() }
    }

    /** Kicks the user out of the room (chat_rooms/{id}/kicks); only an error is reported. */
    fun banUser(chatRoomID: String, userId: String, onProgress: (Boolean) -> Unit, onError: (SmartError) -> Unit) {
        viewModelScope.launch {
            // The helper's first result value is ignored. A successful kick produces no callback
            // beyond the progress changes.
            publicKickJob(this@ChatRoomViewModel, chatRoomID, userId, onProgress) { _, error -> error?.let(onError) }
        }
    }

    fun changeOwner(chatRoomID: String, username: String, onProgress: (Boolean) -> Unit, onResult: (ChatRoom?, String) -> Unit) {
        // The result pairs a room with a String rather than a SmartError.
        viewModelScope.launch { ChangeOwnerAction(this@ChatRoomViewModel, chatRoomID, username, onProgress, onResult).execute() }
    }

    fun removeModerator(chatRoomID: String, userId: Int, onProgress: (Boolean) -> Unit,
                        onResult: (ApiResponse?, SmartError?) -> Unit) {
        viewModelScope.launch { removeModeratorJob(onProgress, this@ChatRoomViewModel, chatRoomID, userId, onResult) }
    }

    fun updateRoomInfo(chatRoomID: String, roomInfo: ChatRoomContainer, onLoading: (Boolean) -> Unit,
                       onResult: (Boolean?, String) -> Unit) {
        // The result is a nullable Boolean and a String rather than a response object and a
        // SmartError.
        viewModelScope.launch { UpdateRoomInfo(onLoading, this@ChatRoomViewModel, chatRoomID, roomInfo, onResult)() }
    }

    fun enableShareMedia(chatRoomID: String, enable: Boolean, onLoading: (Boolean) -> Unit,
                         onResult: (ApiResponse?, SmartError?) -> Unit) {
        viewModelScope.launch { EnableShareMedia(onLoading, this@ChatRoomViewModel, chatRoomID, enable, onResult)() }
    }

    /** Messages of a personal room from the local store; page is the number of messages to skip. */
    fun loadLocalMessages(chatRoomID: String, page: Int, onResult: (List<ChatMessageBinder>?, SmartError?) -> Unit) {
        viewModelScope.launch { GetChatRoomFromRoom(this@ChatRoomViewModel, chatRoomID, page, onResult)() }
    }

    fun showMessage(chatRoomID: String, messageId: Int, onResult: (ChatMessage?, SmartError?) -> Unit) {
        // messageId is an Int here, while the reaction and moderation methods take message ids as
        // Strings.
        viewModelScope.launch { ShowMessageContinuation(this@ChatRoomViewModel, chatRoomID, messageId, onResult)() }
    }

    fun loadMessageReactions(chatRoomID: String, messageId: String, onLoading: (Boolean) -> Unit,
                             onResult: (MessageReactions?, SmartError?) -> Unit) {
        viewModelScope.launch { loadMessageReactionsJob(this@ChatRoomViewModel, chatRoomID, messageId, onLoading, onResult) }
    }

    fun reactToMessage(chatRoomID: String, message: ChatMessage, type: String,
                       onResult: (MessageActionResponse?, SmartError?) -> Unit) {
        // message and type are passed after onResult, matching the helper's argument order.
        viewModelScope.launch { onMessageReactionJob(this@ChatRoomViewModel, chatRoomID, onResult, message, type) }
    }

    fun insertMessage(message: ChatMessage) {
        // Fire-and-forget: no callback reports success or failure of the local insert.
        viewModelScope.launch { InsertMessage(this@ChatRoomViewModel, message)() }
    }

    fun insertMessages(messages: List<ChatMessage>) {
        // Inserts the whole list in one launched helper rather than one coroutine per message.
        viewModelScope.launch { InsertMessages(this@ChatRoomViewModel, messages)() }
    }

    /** Drops a message deleted on the server from the local store as well. */
    fun launchModeration(chatRoomID: String, messageId: String) {
        // Affects only the local store. The server-side delete is done elsewhere, for example
        // through updateRoomSettings.
        viewModelScope.launch { DeleteMessageFromLocal(this@ChatRoomViewModel, chatRoomID, messageId)() }
    }

    /** The scope the screens launch the view model's suspend work in. */
    @JvmField
    val scope = viewModelScope

    /** Tells the room whether the user is typing (chat_rooms/{id}/keystroke/{is_typing}). */
    fun setPinned(chatRoomID: String, pinned: Boolean) {
        // pinned is forwarded as the Keystroke flag, and nothing is reported back.
        viewModelScope.launch { Keystroke(this@ChatRoomViewModel, chatRoomID, pinned)() }
    }

    /** Marks a message as seen (chat_rooms/{message_id}/message_seen). */
    suspend fun markMessageSeen(messageId: String) {
        // Runs in the caller's coroutine rather than launching one, so the caller waits for it and
        // sees its exceptions.
        lastMessageSeenJob(this, messageId)
    }

        /**
         * Maps server or local messages to binders for the chat list. An empty input returns at
         * once, without switching dispatchers.
         */
        suspend fun prepareMessages(messages: List<ChatMessage>, chatRoomName: String,
                                            currentUserId: String, personalChat: Boolean): List<ChatMessageBinder> {
            if (messages.isEmpty()) return emptyList()
            var lastMessageDate: String? = null
            // The header date starts from the first message's created_at in the "MMM dd, yyyy"
            // pattern. It stays null when that message has no timestamp.
            messages[0].created_at?.let { date ->
                lastMessageDate = DateUtils2.formatDate(date, "MMM dd, yyyy")
            }


            val items = ArrayList<ChatMessageBinder>()
            return withContext(Dispatchers.Default) {
                // The boolean holder starts true and the date holder starts with the first
                // message's date. Both are mutable holders the mapper can update while it walks
                // the messages and fills items.
                ChatItemsMapper(messages, items, currentUserId, Ref.BooleanRef().apply { element = true }, personalChat, Ref.ObjectRef<String>().apply { element = lastMessageDate },
                    this@ChatRoomViewModel, chatRoomName, null).invokeSuspend(Unit) as List<ChatMessageBinder>
            }
        }

        /**
         * Despite the parameter name, takes chat rooms and builds RoomItem rows from them on
         * Dispatchers.Default. The result is cast without a check.
         */
        suspend fun resolveSenders(messages: List<ChatRoom>) =
            withContext(Dispatchers.Default) {
                RoomsListItemsBuilder(messages, null).invokeSuspend(Unit) as List<RoomItem>
            }
}
