package app.profile.callbacks;

import com.torbenex.live.features.profile.activity.MyProfileActivity;

import b.ActivityInjectable;

public final class MyProfileInjectionListener implements ActivityInjectable {
    public final MyProfileActivityBase activity;

    public MyProfileInjectionListener(MyProfileActivityBase activity) {
        this.activity = activity;
    }

    // Injects the activity once, on the first time its context becomes available.
    @Override
    public final void inject() {
        if (!this.activity.injected) {
            // The flag is set before injecting, so a repeated or reentrant call cannot inject
            // twice. The cast requires a MyProfileActivity.
            this.activity.injected = true;
            ((MyProfileInjector) this.activity.getComponent()).injectMyProfile((MyProfileActivity) this.activity);
        }
    }
}
