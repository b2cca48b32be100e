/*
 * Declares friend and profile calls as Kotlin suspend functions. Most resume with a String. The
 * five relationship actions have the same signatures as those in UserService.
 */
package app.api;

import java.util.List;

import app.activity.Activity2;
import kotlin.coroutines.Continuation;
import app.model3.User2;

public interface FriendService {
    Object accept(String userId, Continuation<? super String> continuation);

    Object reject(String userId, Continuation<? super String> continuation);

    Object request(String userId, Continuation<? super String> continuation);

    Object block(String userId, Continuation<? super String> continuation);

    Object unfriend(String userId, Continuation<? super String> continuation);

    Object updatePhoto(String photo, Continuation<? super String> continuation);

    Object updateCover(String cover, Continuation<? super String> continuation);

    /**
     * Sends all five profile fields in one call, so callers pass current values for fields they
     * are not changing.
     */
    Object updateProfile(String phone, String about, String education, String work, String location, Continuation<? super String> continuation);

    Object loadFriendProfile(String userId, Continuation<? super User2> continuation);

    Object recentActivities(String userId, Continuation<? super List<Activity2>> continuation);

    Object loadMyProfile(Continuation<? super User2> continuation);
}
