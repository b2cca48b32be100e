package app.chat.api;

import en.b_2;

import gn.a_2;
import gn.c_2;
import gn.e_2;
import gn.f_2;
import gn.j_2;
import gn.k_2;
import gn.o;
import gn.p_2;
import gn.s_2;
import gn.t_2;
import gn.y;

import java.util.Map;

import app.chat.model.ChatRoomResponse;
import app.chat.model.RoomListResponse;
import app.chat.model.MessageReactions;
import app.chat.model.MessageActionResponse;
import app.chat.model.RoomInfoResponse;
import app.chat.model.UserListResponse;
import app.chat.model.ChatRoomListResponse;
import app.remote.ApiResponse;
import app.mention.AccountBalanceResponse;
import app.model3.MessageRequest;
import chat.model.ChatRoomState;
import chat.model.ChatScoreMessage;
import chat.model.ChatRoomContainer;

/**
 * Each path is relative, and all but users/balance sit under chat_rooms. Every call except
 * lastMessageRead takes the authorization map, and it comes first except in enableShareMedia.
 */
public interface ChatRoomApi {

    @f_2("chat_rooms")
    b_2<RoomListResponse> rooms(@j_2 Map<String, String> authorization);

    @f_2("chat_rooms/category_rooms")
    b_2<RoomListResponse> specificCategoryRooms(@j_2 Map<String, String> authorization, @t_2("category") String category,
                                              @t_2("refresh") boolean refresh);
    @f_2("chat_rooms/{id}/favourite")
    b_2<ApiResponse> addToFavorite(@j_2 Map<String, String> authorization, @s_2(value = "id", encoded = true) String id, @t_2("remove") boolean remove);

    @f_2("chat_rooms/{id}/info")
    b_2<RoomInfoResponse> roomInfo(@j_2 Map<String, String> authorization, @s_2(value = "id", encoded = true) String id);

    @f_2("chat_rooms/{id}/message_reactions")
    b_2<MessageReactions> loadMessageReactions(@j_2 Map<String, String> authorization, @s_2("id") String id, @t_2("message_id") String messageId);

    /**
     * Written fully qualified because the simple name b_2 in this file already means en.b_2, the
     * return type.
     */
    @gn.b_2("chat_rooms/{id}/delete_chat")
    b_2<ApiResponse> deleteChat(@j_2 Map<String, String> authorization, @s_2("id") String id);

    @e_2
    @o("chat_rooms/personal_chat")
    b_2<ChatRoomResponse> createPersonalChatRoom(@j_2 Map<String, String> authorization,
                                                       @c_2("username") String username);
    @e_2
    @o("chat_rooms/{id}/change_owner")
    b_2<ChatRoomResponse> changeOwner(@j_2 Map<String, String> authorization,
                                                  @s_2(value = "id", encoded = true) String id,
                                                  @c_2("username") String username);

    /**
     * user_id is an int here, while publicKick sends its user_id as a String.
     */
    @e_2
    @o("chat_rooms/{id}/remove_moderator")
    b_2<ApiResponse> removeModerator(@j_2 Map<String, String> authorization,
                                                 @s_2(value = "id", encoded = true) String id,
                                                 @c_2("user_id") int user_id);
    @e_2
    @o("chat_rooms/{chatroom_id}/kicks")
    b_2<ApiResponse> publicKick(@j_2 Map<String, String> authorization,
                                                @s_2(value = "chatroom_id", encoded = true) String chatroomId,
                                                @c_2("user_id") String userId);

    /**
     * The only call with no authorization map. The path carries the message id where other paths
     * put a room id.
     */
    @o("chat_rooms/{message_id}/message_seen")
    b_2<Boolean> lastMessageRead(@s_2(value = "message_id", encoded = true) String messageId);

    @f_2("chat_rooms/search")
    b_2<ChatRoomListResponse> search(@j_2 Map<String, String> authorization, @t_2("q") String query);

    @k_2("Content-Type: application/json")
    @o("chat_rooms")
    b_2<ChatRoomResponse> createNewChatRoom(@j_2 Map<String, String> authorization, @a_2 ChatRoomState chatRoomState);

    /**
     * Overload with no fixed path: the caller supplies the whole url, while the overload below
     * builds the path from chatroomId.
     */
    @o
    b_2<MessageActionResponse> sendMessage(@y String url, @j_2 Map<String, String> authorization, @a_2 MessageRequest messageRequest);

    @o("chat_rooms/{chatroom_id}/send_message")
    b_2<MessageActionResponse> sendMessage(@j_2 Map<String, String> authorization, @s_2(value = "chatroom_id", encoded = true) String chatroomId, @a_2 MessageRequest messageRequest);

    @o("chat_rooms/{chatroom_id}/leave")
    b_2<ApiResponse> leaveChatRoom(@j_2 Map<String, String> authorization, @s_2(value = "chatroom_id", encoded = true) String chatroomId);

    /**
     * Leaving a personal room goes to the close path with f_2, unlike leaveChatRoom, which uses o
     * and the leave path.
     */
    @f_2("chat_rooms/{chatroom_id}/close")
    b_2<ApiResponse> leavePersonalChatRoom(@j_2 Map<String, String> authorization, @s_2(value = "chatroom_id", encoded = true) String chatroomId);

    /**
     * The id comes before the authorization map here, so callers must keep that argument order.
     */
    @o("chat_rooms/{id}/settings")
    b_2<ApiResponse> enableShareMedia(@s_2("id") String id, @j_2 Map<String, String> authorization);

    @f_2("users/balance")
    b_2<AccountBalanceResponse> roomBalance(@j_2 Map<String, String> authorization);

    //keystroke
    @f_2("chat_rooms/{chatroom_id}/keystroke/{is_typing}")
    b_2<Boolean> keystroke(@j_2 Map<String, String> authorization, @s_2(value = "chatroom_id", encoded = true) String chatroomId,
                           @s_2(value = "is_typing", encoded = true) boolean is_typing);

    /**
     * The path id and chatroomId are separate values, and chatroomId goes through t_2 rather than
     * the path.
     */
    @o("chat_rooms/{id}/reaction")
    b_2<MessageActionResponse> sendReaction(@j_2 Map<String, String> authorization, @s_2(value = "id", encoded = true) String id,
                                            @t_2("chatroom_id") String chatroomId, @a_2 ChatScoreMessage chatScoreMessage);

    //delete message
    @f_2("chat_rooms/{chatroom_id}/delete_message/{message_id}/{delete_for}")
    b_2<ApiResponse> deleteMessage(@j_2 Map<String, String> authorization, @s_2(value = "chatroom_id", encoded = true) String chatroomId,
                                   @s_2("message_id") String message_id, @s_2("delete_for") String delete_for);

    //chat_rooms/{id}
    @k_2("Content-Type: application/json")
    @p_2("chat_rooms/{id}")
    b_2<RoomInfoResponse> updateRoomInfo(@j_2 Map<String, String> authorization, @s_2(value = "id", encoded = true) String id,
                                         @a_2 ChatRoomContainer ChatRoomContainer);


    /**
     * page is a plain int, so every call must name a page.
     */
    @f_2("chat_rooms/{chatroom_id}")
    b_2<ChatRoomResponse> chatRoomData(@j_2 Map<String, String> authorization, @s_2(value = "chatroom_id", encoded = true) String chatroomId,
                                   @t_2("page") int page);

    @f_2("chat_rooms/{chatroom_id}/participants")
    b_2<UserListResponse> roomParticipants(@j_2 Map<String, String> authorization, @s_2(value = "chatroom_id", encoded = true) String chatroomId);

    /**
     * The message id is an int here, while the other ids in this interface are Strings.
     */
    @f_2("chat_rooms/{chatroom_id}/messages/{id}")
    b_2<MessageActionResponse> getMessage(@j_2 Map<String, String> authorization, @s_2("chatroom_id") String chatroomId, @s_2("id") int id);

    @f_2("chat_rooms/{chatroom_id}/join")
    b_2<ChatRoomResponse> joinChatRoom(@j_2 Map<String, String> authorization, @s_2(value = "chatroom_id", encoded = true) String chatroomId);
}
