/*
 * Declares chat room HTTP endpoints as a Retrofit interface, so Retrofit builds each request from
 * the annotations and callers execute or enqueue the returned Call. Most methods take a header map
 * that Retrofit adds as request headers for that call only. Paths are relative to the Retrofit
 * instance's base URL, and the configured converter turns each response body into the declared
 * type. Path values marked encoded = true are inserted as given, while the others are URL-encoded
 * by Retrofit.
 */
package app.chat.api;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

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

public interface ChatRoomApi {

    @GET("chat_rooms")
    Call<RoomListResponse> rooms(@HeaderMap Map<String, String> authorization);

    /**
     * Both query values are appended to the URL and the boolean becomes its text, so category
     * music with refresh true requests chat_rooms/category_rooms?category=music&refresh=true.
     */
    @GET("chat_rooms/category_rooms")
    Call<RoomListResponse> specificCategoryRooms(@HeaderMap Map<String, String> authorization, @Query("category") String category,
                                              @Query("refresh") boolean refresh);
    /**
     * Adding and removing use the same GET endpoint; only the remove query flag differs between
     * the two requests.
     */
    @GET("chat_rooms/{id}/favourite")
    Call<ApiResponse> addToFavorite(@HeaderMap Map<String, String> authorization, @Path(value = "id", encoded = true) String id, @Query("remove") boolean remove);

    @GET("chat_rooms/{id}/info")
    Call<RoomInfoResponse> roomInfo(@HeaderMap Map<String, String> authorization, @Path(value = "id", encoded = true) String id);

    /**
     * Unlike most id paths here, this one is not marked encoded, so a character such as a slash is
     * percent-escaped rather than splitting the path.
     */
    @GET("chat_rooms/{id}/message_reactions")
    Call<MessageReactions> loadMessageReactions(@HeaderMap Map<String, String> authorization, @Path("id") String id, @Query("message_id") String messageId);

    @DELETE("chat_rooms/{id}/delete_chat")
    Call<ApiResponse> deleteChat(@HeaderMap Map<String, String> authorization, @Path("id") String id);

    @FormUrlEncoded
    @POST("chat_rooms/personal_chat")
    Call<ChatRoomResponse> createPersonalChatRoom(@HeaderMap Map<String, String> authorization,
                                                       @Field("username") String username);
    @FormUrlEncoded
    @POST("chat_rooms/{id}/change_owner")
    Call<ChatRoomResponse> changeOwner(@HeaderMap Map<String, String> authorization,
                                                  @Path(value = "id", encoded = true) String id,
                                                  @Field("username") String username);

    /**
     * The int user_id is sent as its decimal text in the form body, so 42 becomes user_id=42.
     */
    @FormUrlEncoded
    @POST("chat_rooms/{id}/remove_moderator")
    Call<ApiResponse> removeModerator(@HeaderMap Map<String, String> authorization,
                                                 @Path(value = "id", encoded = true) String id,
                                                 @Field("user_id") int user_id);
    @FormUrlEncoded
    @POST("chat_rooms/{chatroom_id}/kicks")
    Call<ApiResponse> publicKick(@HeaderMap Map<String, String> authorization,
                                                @Path(value = "chatroom_id", encoded = true) String chatroomId,
                                                @Field("user_id") String userId);

    /**
     * The only method here without a header map, so no per-call headers are attached; the
     * converter reads the body as a Boolean.
     */
    @POST("chat_rooms/{message_id}/message_seen")
    Call<Boolean> lastMessageRead(@Path(value = "message_id", encoded = true) String messageId);

    @GET("chat_rooms/search")
    Call<ChatRoomListResponse> search(@HeaderMap Map<String, String> authorization, @Query("q") String query);

    /**
     * The fixed Content-Type header marks the body as JSON, and the converter serializes the
     * ChatRoomState into it.
     */
    @Headers("Content-Type: application/json")
    @POST("chat_rooms")
    Call<ChatRoomResponse> createNewChatRoom(@HeaderMap Map<String, String> authorization, @Body ChatRoomState chatRoomState);

    @POST
    Call<MessageActionResponse> sendMessage(@Url String url, @HeaderMap Map<String, String> authorization, @Body MessageRequest messageRequest);

    @POST("chat_rooms/{chatroom_id}/send_message")
    Call<MessageActionResponse> sendMessage(@HeaderMap Map<String, String> authorization, @Path(value = "chatroom_id", encoded = true) String chatroomId, @Body MessageRequest messageRequest);

    @POST("chat_rooms/{chatroom_id}/leave")
    Call<ApiResponse> leaveChatRoom(@HeaderMap Map<String, String> authorization, @Path(value = "chatroom_id", encoded = true) String chatroomId);

    @GET("chat_rooms/{chatroom_id}/close")
    Call<ApiResponse> leavePersonalChatRoom(@HeaderMap Map<String, String> authorization, @Path(value = "chatroom_id", encoded = true) String chatroomId);

    /**
     * The id comes before the header map here, the reverse of the other methods, so callers must
     * pass arguments in this order.
     */
    @POST("chat_rooms/{id}/settings")
    Call<ApiResponse> enableShareMedia(@Path("id") String id, @HeaderMap Map<String, String> authorization);

    @GET("users/balance")
    Call<AccountBalanceResponse> roomBalance(@HeaderMap Map<String, String> authorization);

    //keystroke
    @GET("chat_rooms/{chatroom_id}/keystroke/{is_typing}")
    Call<Boolean> keystroke(@HeaderMap Map<String, String> authorization, @Path(value = "chatroom_id", encoded = true) String chatroomId,
                           @Path(value = "is_typing", encoded = true) boolean is_typing);

    /**
     * id fills the path while the chat room id travels as a query parameter, with the
     * ChatScoreMessage as the body.
     */
    @POST("chat_rooms/{id}/reaction")
    Call<MessageActionResponse> sendReaction(@HeaderMap Map<String, String> authorization, @Path(value = "id", encoded = true) String id,
                                            @Query("chatroom_id") String chatroomId, @Body ChatScoreMessage chatScoreMessage);

    //delete message
    @GET("chat_rooms/{chatroom_id}/delete_message/{message_id}/{delete_for}")
    Call<ApiResponse> deleteMessage(@HeaderMap Map<String, String> authorization, @Path(value = "chatroom_id", encoded = true) String chatroomId,
                                   @Path("message_id") String message_id, @Path("delete_for") String delete_for);

    //chat_rooms/{id}
    @Headers("Content-Type: application/json")
    @PUT("chat_rooms/{id}")
    Call<RoomInfoResponse> updateRoomInfo(@HeaderMap Map<String, String> authorization, @Path(value = "id", encoded = true) String id,
                                         @Body ChatRoomContainer ChatRoomContainer);


    /**
     * page is an int query value, so page 2 appends ?page=2 to the room's URL.
     */
    @GET("chat_rooms/{chatroom_id}")
    Call<ChatRoomResponse> chatRoomData(@HeaderMap Map<String, String> authorization, @Path(value = "chatroom_id", encoded = true) String chatroomId,
                                   @Query("page") int page);

    @GET("chat_rooms/{chatroom_id}/participants")
    Call<UserListResponse> roomParticipants(@HeaderMap Map<String, String> authorization, @Path(value = "chatroom_id", encoded = true) String chatroomId);

    /**
     * The message id is an int path segment, inserted as its decimal text.
     */
    @GET("chat_rooms/{chatroom_id}/messages/{id}")
    Call<MessageActionResponse> getMessage(@HeaderMap Map<String, String> authorization, @Path("chatroom_id") String chatroomId, @Path("id") int id);

    @GET("chat_rooms/{chatroom_id}/join")
    Call<ChatRoomResponse> joinChatRoom(@HeaderMap Map<String, String> authorization, @Path(value = "chatroom_id", encoded = true) String chatroomId);
}
