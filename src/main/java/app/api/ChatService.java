/*
 * Declares the chat calls as Kotlin suspend functions. Each returns Object, which is either the
 * result or the suspension marker, and hands its typed result to the trailing Continuation. Most
 * calls are keyed by a room id string. Message sends and reactions resume with a
 * MessageActionResponse, and room-level actions such as leaving, kicking or favouriting resume
 * with a plain ApiResponse.
 */
package app.api;

import java.util.List;

import app.chat.model.MessageActionResponse;
import app.chat.model.MessageReactions;
import chat.model.ChatRoomContainer;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.model3.ChatMessage;
import app.model3.ChatRoom;
import app.model3.MessageRequest;
import app.model3.OwnReaction;
import app.model3.RoomCatalog;
import app.model3.RoomData;
import app.model3.RoomInfo;
import app.model3.User2;
import app.remote.ApiResponse;

public interface ChatService {
    Object sendMessage(String roomId, MessageRequest messageRequest, Continuation<? super MessageActionResponse> continuation);

    Object sendReaction(String roomId, OwnReaction ownReaction, Continuation<? super MessageActionResponse> continuation);

    Object deleteMessage(String roomId, String messageId, String userId, Continuation<? super ApiResponse> continuation);

    Object rooms(Continuation<? super RoomCatalog> continuation);

    /**
     * Room contents are fetched one page at a time, so callers pass the page number and merge
     * results themselves.
     */
    Object chatRoomData(String roomId, int page, Continuation<? super RoomData> continuation);

    Object roomInfo(String roomId, Continuation<? super RoomInfo> continuation);

    /**
     * Resumes with a Boolean instead of an ApiResponse, so callers test the flag, not a response
     * object.
     */
    Object updateRoomInfo(String roomId, ChatRoomContainer info, Continuation<? super Boolean> continuation);

    Object lastMessageRead(String roomId, Continuation<? super Unit> continuation);

    Object loadMessageReactions(String roomId, String messageId, Continuation<? super MessageReactions> continuation);

    /**
     * The typing flag tells whether the user is typing or has stopped; nothing is returned beyond
     * completion.
     */
    Object keystroke(String roomId, boolean typing, Continuation<? super Unit> continuation);

    Object joinChatRoom(String roomId, Continuation<? super ChatRoom> continuation);

    /**
     * The inactive flag is passed through with the leave request, alongside the room id.
     */
    Object leaveChatRoom(String roomId, boolean inactive, Continuation<? super ApiResponse> continuation);

    Object deleteChat(String roomId, Continuation<? super ApiResponse> continuation);

    Object addToFavorite(String roomId, boolean favorite, Continuation<? super ApiResponse> continuation);

    Object publicKick(String roomId, String userId, Continuation<? super ApiResponse> continuation);

    Object enableShareMedia(String roomId, Continuation<? super ApiResponse> continuation);

    /**
     * Takes no room id and resumes with a single Double balance.
     */
    Object roomBalance(Continuation<? super Double> continuation);

    Object roomParticipants(String roomId, Continuation<? super List<User2>> continuation);

    Object changeOwner(String roomId, String ownerId, Continuation<? super ChatRoom> continuation);

    /**
     * Looks a message up by its id alone, plus a page number, without a room id.
     */
    Object getMessageById(String messageId, int page, Continuation<? super ChatMessage> continuation);

    /**
     * Takes the user id as int, while publicKick takes it as String, so callers convert before
     * calling.
     */
    Object removeModerator(String roomId, int userId, Continuation<? super ApiResponse> continuation);

    Object createChatRoom(String name, String description, Continuation<? super ChatRoom> continuation);

    Object createPersonalChatRoom(String friendId, Continuation<? super ChatRoom> continuation);

    Object search(String query, Continuation<? super List<ChatRoom>> continuation);

    /**
     * The boolean type is sent together with the category name to select which room list comes
     * back.
     */
    Object specificCategoryRooms(String category, boolean type, Continuation<? super List<ChatRoom>> continuation);
}
