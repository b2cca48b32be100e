package app.profile.callbacks;

import com.torbenex.live.features.profile.activity.ProfileFriendActivity;

import b.ActivityInjectable;

public final class ProfileFriendInjectionListener implements ActivityInjectable {
    public final ProfileFriendActivityBase activity;

    public ProfileFriendInjectionListener(ProfileFriendActivityBase activity) {
        this.activity = activity;
    }

    // Injects the activity once, on the first time its context becomes available.
    @Override
    public final void inject() {
        if (!this.activity.injected) {
            // The flag is set before injecting, so a repeated call cannot inject twice. The cast
            // requires a ProfileFriendActivity.
            this.activity.injected = true;
            ((ProfileFriendInjector) this.activity.getComponent()).injectProfileFriend((ProfileFriendActivity) this.activity);
        }
    }
}
