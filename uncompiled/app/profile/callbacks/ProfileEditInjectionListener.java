package app.profile.callbacks;

import com.torbenex.live.features.profile.activity.ProfileEditActivity;

import b.ActivityInjectable;

public final class ProfileEditInjectionListener implements ActivityInjectable {
    public final ProfileEditActivityBase activity;

    public ProfileEditInjectionListener(ProfileEditActivityBase activity) {
        this.activity = activity;
    }

    // Injects the activity once, on the first time its context becomes available.
    @Override
    public final void inject() {
        if (!this.activity.injected) {
            // The flag is set before injecting, so a repeated call cannot inject twice. The cast
            // requires a ProfileEditActivity.
            this.activity.injected = true;
            ((EditActivityListener) this.activity.getComponent()).injectProfileEdit((ProfileEditActivity) this.activity);
        }
    }
}
