/*
 * Declares the account calls as Kotlin suspend functions seen from Java. Each method takes a
 * trailing Continuation that receives the typed result. Each returns Object, which is either that
 * result or the coroutine suspension marker.
 */
package app.api;

import kotlin.Triple;
import kotlin.coroutines.Continuation;
import app.model3.Auth;
import app.model3.Setting;
import app.model3.User2;
import app.remote.ApiResponse;

public interface AuthService {
    /**
     * Resumes with three values in one Triple, in this order: the signed-in user, its auth data
     * and its settings.
     */
    Object login(String login, String password, boolean rememberMe, String deviceId, String deviceToken, Continuation<? super Triple<User2, Auth, Setting>> continuation);

    Object activate(String otp, Continuation<? super String> continuation);

    Object register(String firstName, String lastName, String email, String password, String gender, String birthday, String country, Continuation<? super User2> continuation);

    Object resend(String email, Continuation<? super String> continuation);

    Object resetPassword(String email, Continuation<? super String> continuation);

    Object logout(Continuation<? super ApiResponse> continuation);

    Object updatePassword(String oldPassword, String newPassword, String confirmPassword, Continuation<? super String> continuation);

    Object referFriend(String email, String message, Continuation<? super String> continuation);
}
