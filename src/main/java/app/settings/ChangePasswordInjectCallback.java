/*
 * Context-available listener that injects the owning change-password activity through its
 * generated Hilt component, once per activity.
 */
package app.settings;

import com.torbenex.live.features.settings.ChangePasswordActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ChangePasswordInjectCallback implements OnContextAvailableListener {
    public final ChangePasswordBaseActivity owner;

    @Override
    public final void onContextAvailable(android.content.Context context) {
        ChangePasswordBaseActivity activity = this.owner;
        // The flag flips before injection, so a repeated callback does nothing. The cast fails if
        // the owner is not a ChangePasswordActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((ChangePasswordListener) activity.generatedComponent())
                .injectChangePasswordActivity((ChangePasswordActivity) activity);
        }
    }

    public ChangePasswordInjectCallback(ChangePasswordBaseActivity owner) {
        this.owner = owner;
    }
}
