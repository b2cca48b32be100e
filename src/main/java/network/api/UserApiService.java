/*
 * Retrofit interface for account and settings calls; Retrofit generates the implementation, and
 * each method returns a Call that sends nothing until it is executed or enqueued. Every method
 * takes a header map whose entries are added as request headers, and the relative paths resolve
 * against the Retrofit base URL.
 */
package network.api;

import account.ChangePasswordRequest;
import account.ChangePinRequest;
import account.ChangeSecurityQuestionRequest;

import app.remote.ApiResponse;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.PATCH;
import retrofit2.http.POST;

import notificationsettings.NotificationSettings;

import java.util.Map;

public interface UserApiService {

    /**
     * The request body object is serialized by the converter configured on the Retrofit instance.
     */
    @POST("users/change_pin")
    Call<ApiResponse> changePin(
            @HeaderMap Map<String, String> params,
            @Body ChangePinRequest body
    );

    @POST("users/change_security_question")
    Call<ApiResponse> changeSecurityQuestion(
            @HeaderMap Map<String, String> params,
            @Body ChangeSecurityQuestionRequest body
    );

    @PATCH("users/update_password")
    Call<ApiResponse> changePassword(
            @HeaderMap Map<String, String> params,
            @Body ChangePasswordRequest body
    );

    @GET("users/users_setting")
    Call<NotificationSettings> loadAppSettings(
            @HeaderMap Map<String, String> params
    );

    /**
     * The two fields go as a form-encoded body, e.g. field=x&value=true, with the boolean sent in
     * its string form.
     */
    @FormUrlEncoded
    @POST("users/update_settings")
    Call<ApiResponse> updateSettings(
            @HeaderMap Map<String, String> params,
            @Field("field") String field,
            @Field("value") boolean newStatus
    );

    /**
     * Sends a POST that carries only the headers and no body parameter.
     */
    @POST("reviews/locked_profile")
    Call<ApiResponse> disableProfileRating(
            @HeaderMap Map<String, String> params
    );

}
