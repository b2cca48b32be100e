/*
 * Declares the single method MyProfileInjectionListener calls to inject a MyProfileActivity.
 */
package app.profile.callbacks;

import com.torbenex.live.features.profile.activity.MyProfileActivity;

public interface MyProfileInjector {
    void injectMyProfile(MyProfileActivity myProfileActivity);
}
