/*
 * Declares a Retrofit service in which each method maps to one HTTP endpoint relative to the base
 * URL of the Retrofit instance. Each method returns a Call that performs its request only when
 * executed or enqueued. Every method takes a header map whose entries are added to that request
 * alone, so callers supply the headers on each call. Three request styles appear: JSON bodies sent
 * with a fixed Content-Type header, form-encoded posts carrying a user_id field, and GETs driven
 * by query or path parameters.
 */
package app.network;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import app.chat.model.MentionUserResponse;
import app.mention.AccountBalanceResponse;
import app.mention.AlertsResponse;
import app.mention.AnnouncementResponse;
import app.mention.EmailsResponse;
import app.mention.FootPrintsResponse;
import app.mention.FriendRequestsResponse;
import app.mention.FriendsResponse;
import app.mention.MentionsResponse;
import app.mention.MessagesResponse;
import app.mention.NotificationsResponse;
import app.mention.SearchResponse;
import app.mention.TransactionHistoryResponse;
import app.mention.TransferResponse;
import app.mention.UserGiftsResponse;
import app.model3.AppConfig;
import app.model3.UserLevel;
import app.profile.ActivityFeed;
import app.remote.ApiResponse;

import models.AppearanceRequest;
import models.EmailRequest;
import models.FeedbackRequest;
import models.MessageResponse;
import models.TransferRequest;

public interface SocialApi {

    /**
     * The converter serializes emailRequest as the JSON body, and the fixed Content-Type header is
     * sent together with the headers from the map.
     */
    @Headers("Content-Type: application/json")
    @POST("emails")
    Call<ApiResponse> sendEmail(@HeaderMap Map<String,String> header, @Body EmailRequest emailRequest);

    @Headers("Content-Type: application/json")
    @POST("users/feedback")
    Call<ApiResponse> sendFeedback(@HeaderMap Map<String,String> header, @Body FeedbackRequest feedbackRequest);

    /**
     * page is a primitive int, so it is always sent, even when it is zero; if type is null, it is
     * left out of the URL.
     */
    @GET("emails")
    Call<EmailsResponse> emails(@HeaderMap Map<String,String> header, @Query("page") int page, @Query("type") String type);

    @GET("announcements")
    Call<AnnouncementResponse> announcements(@HeaderMap Map<String,String> header, @Query("page") int page);

    /**
     * The id string is substituted into the path and URL-encoded; for example, an id of 42
     * requests announcements/42.
     */
    @GET("announcements/{id}")
    Call<AnnouncementResponse> announcement(@HeaderMap Map<String,String> header, @Path("id") String id);

    @GET("friendship/offline")
    Call<FriendsResponse> offlineFriends(@HeaderMap Map<String,String> header, @Query("page") int page);

    @GET("friendship/online")
    Call<FriendsResponse> onlineFriends(@HeaderMap Map<String,String> header, @Query("page") int page);

    /**
     * This post and the next four friendship posts have the same shape: userId goes into a
     * form-encoded body as user_id, not into the URL.
     */
    @FormUrlEncoded
    @POST("friendship/block_user")
    Call<ApiResponse> block(@HeaderMap Map<String,String> header, @Field("user_id") String userId);

    @FormUrlEncoded
    @POST("friendship/remove_friend")
    Call<ApiResponse> unfriend(@HeaderMap Map<String,String> header, @Field("user_id") String userId);

    @FormUrlEncoded
    @POST("friendship/add_friend")
    Call<ApiResponse> request(@HeaderMap Map<String,String> header, @Field("user_id") String userId);

    @FormUrlEncoded
    @POST("friendship/accept_friend")
    Call<ApiResponse> accept(@HeaderMap Map<String,String> header, @Field("user_id") String userId);

    @FormUrlEncoded
    @POST("friendship/decline_friend")
    Call<ApiResponse> reject(@HeaderMap Map<String,String> header, @Field("user_id") String userId);

    @GET("friendship/requested_friends")
    Call<FriendRequestsResponse> friendRequests(@HeaderMap Map<String,String> header);

    /**
     * page is a boxed Integer, so passing null drops the page parameter and makes the request the
     * same as homeFriends.
     */
    @GET("friendship/friend_list")
    Call<FriendsResponse> friends(@HeaderMap Map<String,String> header, @Query("page") Integer page);

    /**
     * Uses the same endpoint as friends, but never sends a page parameter.
     */
    @GET("friendship/friend_list")
    Call<FriendsResponse> homeFriends(@HeaderMap Map<String,String> header);

    @GET("users/mentions")
    Call<MentionsResponse> mentions(@HeaderMap Map<String,String> header);

    @GET("users/alerts")
    Call<AlertsResponse> alerts(@HeaderMap Map<String,String> header);

    @GET("friendship/recent_activity")
    Call<MessagesResponse> recentMessages(@HeaderMap Map<String,String> header);

    /**
     * If otherUserId is null, the user_id parameter is left out of the request.
     */
    @GET("users/recent_activity")
    Call<ActivityFeed> recentActivities(@HeaderMap Map<String,String> header, @Query("user_id") String otherUserId);

    @GET("users/footprints")
    Call<FootPrintsResponse> footPrints(@HeaderMap Map<String,String> header);

    @GET("users/notifications")
    Call<NotificationsResponse> notifications(@HeaderMap Map<String,String> header);

    @GET("users/balance")
    Call<AccountBalanceResponse> accountBalance(@HeaderMap Map<String,String> header);

    /**
     * Sends a JSON body like sendEmail, but the reply is decoded as a TransferResponse rather than
     * a plain ApiResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("transfers")
    Call<TransferResponse> transferCredit(@HeaderMap Map<String,String> header, @Body TransferRequest transferRequest);

    @GET("posts/mention_users")
    Call<MentionUserResponse> loadMentionUser(@HeaderMap Map<String,String> header);

    @GET("transactions")
    Call<TransactionHistoryResponse> transactionHistory(@HeaderMap Map<String,String> header, @Query("page") int page);

    /**
     * Query parameters are appended in declaration order; for example, type sent with page 2 gives
     * ?type=sent&page=2.
     */
    @GET("transactions/gift_details")
    Call<UserGiftsResponse> getUserGifts(@HeaderMap Map<String,String> header, @Query("type") String type, @Query("page") int page);

    @GET("users/level")
    Call<UserLevel> levelProgress(@HeaderMap Map<String,String> header);

    /**
     * Sends messageResponse as the body without the fixed Content-Type header, so the media type
     * comes from the converter.
     */
    @POST("users/update_status_message")
    Call<ApiResponse> updateStatusMessage(@HeaderMap Map<String,String> header, @Body MessageResponse messageResponse);

    @Headers("Content-Type: application/json")
    @POST("users/appearance")
    Call<ApiResponse> updateAppearance(@HeaderMap Map<String,String> header, @Body AppearanceRequest appearanceRequest);

    @GET("users/app_settings")
    Call<AppConfig> appSettings(@HeaderMap Map<String,String> header);

    /**
     * Retrofit URL-encodes q, so callers need not escape spaces or symbols themselves.
     */
    @GET("users/search")
    Call<SearchResponse> search(@HeaderMap Map<String,String> header, @Query("q") String q);
}
