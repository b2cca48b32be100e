/*
 * Declares the HTTP endpoints for merchant requests, leaderboards, gift and coin stores, chat
 * commands, blocked users and people lists as a Retrofit interface. Each method returns an
 * unexecuted Call that the caller must run with execute or enqueue. Every method takes a header
 * map that is supplied per request rather than fixed here. Paths are relative and are resolved
 * against the base URL of the Retrofit instance that creates the implementation.
 */
package app.api3;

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

import app.model3.LeaderBoardResponse;
import app.payment.PaymentRequest;
import app.remote.ApiResponse;
import app.rewards.dto.CoinStoreListData;
import app.rewards.dto.CommandListData;
import app.rewards.dto.GiftListData;
import app.rewards.dto.LeaderBoardCampaignData;
import app.rewards.dto.LeaderBoardData;
import app.rewards.dto.MerchantListData;
import app.rewards.dto.MerchantMentorData;
import app.rewards.dto.PeopleListData;
import app.rewards.dto.TrailInfo;
import app.rewards.dto.UserListData;

import java.util.Map;

public interface LiveApi {

    @GET("become_merchants")
    Call<MerchantListData> becomeMerchantRequests(@HeaderMap Map<String, String> headers);

    @GET("leader_boards/gift_leader_board")
    Call<LeaderBoardCampaignData> giftLeaderBoard(@HeaderMap Map<String, String> headers);

    /**
     * With encoded set to true, Retrofit inserts the id without percent-encoding it, so a slash in
     * the id would become an extra path segment. Rejecting a request is a GET, while accepting it
     * is a POST.
     */
    @GET("become_merchants/{id}/reject")
    Call<ApiResponse> merchantRequestReject(@HeaderMap Map<String, String> headers,
                                           @Path(value = "id", encoded = true) String id);

    /**
     * FormUrlEncoded sends amount as a form body field, so an amount of 12.5 goes out as
     * amount=12.5.
     */
    @POST("become_merchants/{id}/accept")
    @FormUrlEncoded
    Call<ApiResponse> merchantRequestAccept(@HeaderMap Map<String, String> headers,
                                           @Path(value = "id", encoded = true) String id,
                                           @Field("amount") double amount);

    /**
     * Retrofit leaves out query parameters whose value is null, so a null search, order_by or
     * order is not sent. The int page is always sent.
     */
    @GET("gift_stores")
    Call<GiftListData> giftStores(
            @Query("page") int current_page,
            @Query("search") String name,
            @Query("order_by") String order_by,
            @Query("order") String order,
            @HeaderMap Map<String, String> headers
    );

    @GET("chat_rooms/commands")
    Call<CommandListData> commands(@HeaderMap Map<String, String> headers);

    /**
     * The username travels in the query string of the POST, and the request has no body.
     */
    @POST("become_merchants")
    Call<ApiResponse> becomeMerchant(@Query("username") String username, @HeaderMap Map<String, String> headers);

    @GET("users/leaderboard_list")
    Call<LeaderBoardData> getLeaderBoardItems(@HeaderMap Map<String, String> headers);

    /**
     * The boolean is written into the query as the text true or false.
     */
    @GET("coin_stores")
    Call<CoinStoreListData> getCentsPackages(@HeaderMap Map<String, String> headers, @Query("mentor_access") boolean mentor_access);

    /**
     * The payment request is serialized as the body by the converter registered on the Retrofit
     * instance.
     */
    @POST("coin_stores/order")
    Call<ApiResponse> purchaseCent(@HeaderMap Map<String, String> headers, @Body PaymentRequest paymentRequest);

    @GET("friendship/blocked_lists")
    Call<UserListData> blockUsers(@Query("page") int page, @HeaderMap Map<String, String> headers);

    @POST("friendship/unblock_user")
    Call<ApiResponse> unBlockUser(@Query("user_id") int userId, @HeaderMap Map<String, String> headers);

    /**
     * All three filters are always sent. The official and is_weekly values are sent as true or
     * false.
     */
    @GET("users/leader_board")
    Call<LeaderBoardResponse> leaderBoard(@HeaderMap Map<String, String> headers,
                                         @Query("type") String type,
                                         @Query("official") boolean official,
                                         @Query("is_weekly") boolean is_weekly
    );

    @GET("users/merchant_details")
    Call<MerchantMentorData> loadMerchantDetails(@HeaderMap Map<String, String> headers);

    @GET("users/merchants")
    Call<TrailInfo> merchantPanel(@HeaderMap Map<String, String> headers);

    @GET("users/people")
    Call<PeopleListData> people(@HeaderMap Map<String, String> headers,
                               @Query("type") String type,
                               @Query("page") int page);

    @GET("users/check_country_ip")
    Call<ApiResponse> checkCountryIp(@HeaderMap Map<String, String> headers);

    /**
     * The fixed Content-Type header is added next to the entries of the header map, and no body is
     * declared.
     */
    @Headers({"Content-Type: application/json"})
    @POST("users/renew_merchantship")
    Call<ApiResponse> renewMerchantShip(@HeaderMap Map<String, String> headers);

    /**
     * Follows the same pattern as the merchant requests above: accepting a renewal is a POST and
     * rejecting one is a GET, each with an unencoded id path.
     */
    @POST("users/{id}/accept_renew_merchantship")
    Call<ApiResponse> renewMerchantRequestAccept(
            @HeaderMap Map<String, String> headers,
            @Path(encoded = true, value = "id") String id);

    @GET("users/{id}/reject_renew_merchantship")
    Call<ApiResponse> renewMerchantRequestReject(
            @HeaderMap Map<String, String> headers,
            @Path(encoded = true, value = "id") String id);
}
