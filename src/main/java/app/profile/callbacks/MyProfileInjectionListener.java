/*
 * Context-available hook that MyProfileActivityBase registers in its constructor. On its first
 * call it sets the shared injected flag and injects the activity through the generated component.
 */
package app.profile.callbacks;

import android.content.Context;
import com.torbenex.live.features.profile.activity.MyProfileActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MyProfileInjectionListener implements OnContextAvailableListener {
    public final MyProfileActivityBase activity;

    public MyProfileInjectionListener(MyProfileActivityBase activity) {
        this.activity = activity;
    }

    // Injects the activity once, on the first time its context becomes available.
    @Override
    public final void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            // The flag is set before injecting, so a repeated callback skips injection; the casts
            // require a MyProfileInjector component and a MyProfileActivity.
            this.activity.injected = true;
            ((MyProfileInjector) this.activity.generatedComponent()).injectMyProfile((MyProfileActivity) this.activity);
        }
    }
}
