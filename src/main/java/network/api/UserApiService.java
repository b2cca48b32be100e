package network.api;

import account.ChangePasswordRequest;
import account.ChangePinRequest;
import account.ChangeSecurityQuestionRequest;

import app.remote.ApiResponse;

import en.b_2;

import gn.a_2;
import gn.c_2;
import gn.e_2;
import gn.f_2;
import gn.j_2;
import gn.n_2;
import gn.o;

import notificationsettings.NotificationSettings;

import java.util.Map;

public interface UserApiService {

    @o("users/change_pin")
    b_2<ApiResponse> changePin(
            @j_2 Map<String, String> params,
            @a_2 ChangePinRequest body
    );

    @o("users/change_security_question")
    b_2<ApiResponse> changeSecurityQuestion(
            @j_2 Map<String, String> params,
            @a_2 ChangeSecurityQuestionRequest body
    );

    @n_2("users/update_password")
    b_2<ApiResponse> changePassword(
            @j_2 Map<String, String> params,
            @a_2 ChangePasswordRequest body
    );

    @f_2("users/users_setting")
    b_2<NotificationSettings> loadAppSettings(
            @j_2 Map<String, String> params
    );

    @e_2
    @o("users/update_settings")
    b_2<ApiResponse> updateSettings(
            @j_2 Map<String, String> params,
            @c_2("field") String field,
            @c_2("value") boolean newStatus
    );

    @o("reviews/locked_profile")
    b_2<ApiResponse> disableProfileRating(
            @j_2 Map<String, String> params
    );

}
