/*
 * Declares settings and security calls as Kotlin suspend functions, each resuming its Continuation
 * with a typed result.
 */
package app.api;

import kotlin.coroutines.Continuation;
import app.remote.ApiResponse;
import notificationsettings.NotificationSettings;

public interface SettingsService {
    Object loadAppSettings(Continuation<? super NotificationSettings> continuation);

    /**
     * Updates one setting at a time, named by field, to the selected flag.
     */
    Object updateSettings(String field, boolean selected, Continuation<? super ApiResponse> continuation);

    /**
     * Password, PIN and security question changes each take the user id explicitly, and each
     * resumes with a String.
     */
    Object changePassword(String password, String newPassword, String confirmPassword, String userId, Continuation<? super String> continuation);

    Object changePin(String oldPin, String newPin, String userId, Continuation<? super String> continuation);

    Object changeSecurityQuestion(String password, String questionId, String userId, Continuation<? super String> continuation);

    /**
     * Takes no arguments and resumes with a plain ApiResponse.
     */
    Object disableProfileRating(Continuation<? super ApiResponse> continuation);
}
