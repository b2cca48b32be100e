/*
 * Declares the account endpoints for Retrofit: each method returns a Call that still has to be
 * executed or enqueued, and login and register decode into AuthResponse while the rest use the
 * plain ApiResponse.
 */
package account;

import app.remote.ApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.Map;

public interface UserService {

    /**
     * Form-encoded like every POST here except logout; the remember boolean is sent as its text
     * form.
     */
    @POST("users/login")
    @FormUrlEncoded
    Call<AuthResponse> login(@Field("login") String login, @Field("password") String password, @Field("remember") boolean remember, @Field("appearance") String appearance, @Field("firebase_token") String firebaseToken);

    @POST("users/registration")
    @FormUrlEncoded
    Call<AuthResponse> register(@Field("user[username]") String username, @Field("user[email]") String email, @Field("user[password]") String password, @Field("user[password_confirmation]") String passwordConfirmation, @Field("user[gender]") String gender, @Field("user[country]") String country, @Field("user[referrer]") String referrer);

    /**
     * The only GET: the token goes in the query string instead of a form body.
     */
    @GET("users/confirm_account")
    Call<ApiResponse> activate(@Query("token") String token);

    @POST("users/resend_confirmation")
    @FormUrlEncoded
    Call<ApiResponse> resend(@Field("email") String email);

    @POST("users/forgot_password")
    @FormUrlEncoded
    Call<ApiResponse> resetPassword(@Field("login") String login);

    @POST("users/reset_password")
    @FormUrlEncoded
    Call<ApiResponse> updatePassword(@Field("reset_password_token") String resetPasswordToken, @Field("user[password]") String password, @Field("user[password_confirmation]") String passwordConfirmation);

    /**
     * Only logout and referFriend take a header map, so the caller supplies those headers on each
     * call; the other methods add none here.
     */
    @POST("users/logout")
    Call<ApiResponse> logout(@HeaderMap Map<String, String> headers);

    @POST("users/refer_friend")
    @FormUrlEncoded
    Call<ApiResponse> referFriend(@Field("friend_email") String friendEmail, @Field("share_link") String shareLink, @HeaderMap Map<String, String> headers);
}
