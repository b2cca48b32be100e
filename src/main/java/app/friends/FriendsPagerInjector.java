/*
 * Injection entry point that the pager's activity component is cast to when its context becomes
 * available.
 */
package app.friends;

import com.torbenex.live.features.friends.activity.FriendsPagerActivity;

public interface FriendsPagerInjector {
    void inject(FriendsPagerActivity friendsPagerActivity);
}
