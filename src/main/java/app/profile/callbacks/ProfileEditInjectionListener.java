/*
 * Context-available hook that ProfileEditActivityBase registers in its constructor. The first call
 * flips the shared injected flag and passes the activity to the generated component's onEdit.
 */
package app.profile.callbacks;

import android.content.Context;
import com.torbenex.live.features.profile.activity.ProfileEditActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ProfileEditInjectionListener implements OnContextAvailableListener {
    public final ProfileEditActivityBase activity;

    public ProfileEditInjectionListener(ProfileEditActivityBase activity) {
        this.activity = activity;
    }

    // Injects the activity once, on the first time its context becomes available.
    @Override
    public final void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            // Setting the flag before the call keeps later callbacks from injecting again; the
            // component must be castable to EditActivityListener.
            this.activity.injected = true;
            ((EditActivityListener) this.activity.generatedComponent()).onEdit((ProfileEditActivity) this.activity);
        }
    }
}
