/*
 * Context-available hook that ProfileFriendActivityBase registers in its constructor. The first
 * call sets the shared injected flag and injects the activity through the generated component.
 */
package app.profile.callbacks;

import android.content.Context;
import com.torbenex.live.features.profile.activity.ProfileFriendActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ProfileFriendInjectionListener implements OnContextAvailableListener {
    public final ProfileFriendActivityBase activity;

    public ProfileFriendInjectionListener(ProfileFriendActivityBase activity) {
        this.activity = activity;
    }

    // Injects the activity once, on the first time its context becomes available.
    @Override
    public final void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            // The flag is set before injecting, so repeated callbacks skip injection; the casts
            // require a ProfileFriendInjector component and a ProfileFriendActivity.
            this.activity.injected = true;
            ((ProfileFriendInjector) this.activity.generatedComponent()).injectProfileFriend((ProfileFriendActivity) this.activity);
        }
    }
}
