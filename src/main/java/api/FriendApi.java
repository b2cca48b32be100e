/*
 * Declares Retrofit endpoints for friendship actions and profile data; each method returns a Call
 * that does nothing until the caller executes or enqueues it. The five friendship methods POST a
 * form-encoded user_id and return ApiResponse, while the profile reads use GET, with user_id as a
 * query parameter where one is needed. Headers are passed on each call as a map rather than fixed
 * by annotation. Three methods post to users/update_profile and differ only in the body type they
 * send.
 */
package api;

import retrofit2.Call;

import app.profile.ActivityFeed;
import app.profile.UserStats;
import app.remote.ApiResponse;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

import models.AccountRequest;
import models.ProfileRequest;
import models.UserPayload;

import java.util.Map;

public interface FriendApi {

    @FormUrlEncoded
    @POST("friendship/add_friend")
    Call<ApiResponse> request(
            @HeaderMap Map<String, String> headers,
            @Field("user_id") String userId
    );

    @FormUrlEncoded
    @POST("friendship/accept_friend")
    Call<ApiResponse> accept(
            @HeaderMap Map<String, String> headers,
            @Field("user_id") String userId
    );

    @FormUrlEncoded
    @POST("friendship/remove_friend")
    Call<ApiResponse> unfriend(
            @HeaderMap Map<String, String> headers,
            @Field("user_id") String userId
    );

    @FormUrlEncoded
    @POST("friendship/block_user")
    Call<ApiResponse> block(
            @HeaderMap Map<String, String> headers,
            @Field("user_id") String userId
    );

    @FormUrlEncoded
    @POST("friendship/decline_friend")
    Call<ApiResponse> reject(
            @HeaderMap Map<String, String> headers,
            @Field("user_id") String userId
    );

    /**
     * No user_id is sent, unlike loadFriendProfile below, so only the headers differ between
     * callers.
     */
    @GET("users/profile")
    Call<UserStats> loadMyProfile(
            @HeaderMap Map<String, String> headers
    );

    @GET("users/user_profile")
    Call<UserStats> loadFriendProfile(
            @HeaderMap Map<String, String> headers,
            @Query("user_id") String userId
    );

    @POST("users/update_profile")
    Call<ApiResponse> updateProfile(
            @HeaderMap Map<String, String> headers,
            @Body AccountRequest request
    );

    @GET("users/recent_activity")
    Call<ActivityFeed> recentActivities(
            @HeaderMap Map<String, String> headers,
            @Query("user_id") String userId
    );

    /**
     * Same endpoint as updateProfile, so what changes on the server depends on the fields
     * ProfileRequest serializes to.
     */
    @POST("users/update_profile")
    Call<ApiResponse> updatePhoto(
            @HeaderMap Map<String, String> headers,
            @Body ProfileRequest request
    );

    @POST("users/update_profile")
    Call<ApiResponse> updateCover(
            @HeaderMap Map<String, String> headers,
            @Body UserPayload request
    );
}
