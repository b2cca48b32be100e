package account;

import app.remote.ApiResponse;

import java.util.Map;

/**
 * Login and register reply with AuthResponse. The other calls reply with the plain ApiResponse.
 */
public interface UserService {

    @gn.o("users/login")
    @gn.e_2
    en.b_2<AuthResponse> login(@gn.c_2("login") String login, @gn.c_2("password") String password, @gn.c_2("remember") boolean remember, @gn.c_2("appearance") String appearance, @gn.c_2("firebase_token") String firebaseToken);

    /**
     * The user[...] strings are the field names as written. Password and its confirmation go as
     * two separate fields, both supplied by the caller.
     */
    @gn.o("users/registration")
    @gn.e_2
    en.b_2<AuthResponse> register(@gn.c_2("user[username]") String username, @gn.c_2("user[email]") String email, @gn.c_2("user[password]") String password, @gn.c_2("user[password_confirmation]") String passwordConfirmation, @gn.c_2("user[gender]") String gender, @gn.c_2("user[country]") String country, @gn.c_2("user[referrer]") String referrer);

    @gn.f_2("users/confirm_account")
    en.b_2<ApiResponse> activate(@gn.t_2("token") String token);

    @gn.o("users/resend_confirmation")
    @gn.e_2
    en.b_2<ApiResponse> resend(@gn.c_2("email") String email);

    @gn.o("users/forgot_password")
    @gn.e_2
    en.b_2<ApiResponse> resetPassword(@gn.c_2("login") String login);

    @gn.o("users/reset_password")
    @gn.e_2
    en.b_2<ApiResponse> updatePassword(@gn.c_2("reset_password_token") String resetPasswordToken, @gn.c_2("user[password]") String password, @gn.c_2("user[password_confirmation]") String passwordConfirmation);

    /**
     * Headers are passed in by the caller on each call.
     */
    @gn.o("users/logout")
    en.b_2<ApiResponse> logout(@gn.j_2 Map<String, String> headers);

    @gn.o("users/refer_friend")
    @gn.e_2
    en.b_2<ApiResponse> referFriend(@gn.c_2("friend_email") String friendEmail, @gn.c_2("share_link") String shareLink, @gn.j_2 Map<String, String> headers);
}
