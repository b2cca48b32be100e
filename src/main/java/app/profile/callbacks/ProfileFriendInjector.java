/*
 * Declares the single method ProfileFriendInjectionListener calls to inject a
 * ProfileFriendActivity.
 */
package app.profile.callbacks;

import com.torbenex.live.features.profile.activity.ProfileFriendActivity;

public interface ProfileFriendInjector {
    void injectProfileFriend(ProfileFriendActivity profileFriendActivity);
}
