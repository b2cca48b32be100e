/*
 * Listener that injects the owning change-security activity through its generated Hilt component
 * on the first context callback.
 */
package app.settings;

import com.torbenex.live.features.settings.ChangeSecurityActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ChangeSecurityInjectCallback implements OnContextAvailableListener {
    public final ChangeSecurityBaseActivity owner;

    @Override
    public final void onContextAvailable(android.content.Context context) {
        ChangeSecurityBaseActivity activity = this.owner;
        // Setting the flag first makes repeat callbacks no-ops. The cast throws unless the owner
        // is a ChangeSecurityActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((ChangeSecurityListener) activity.generatedComponent())
                .injectChangeSecurityActivity((ChangeSecurityActivity) activity);
        }
    }

    public ChangeSecurityInjectCallback(ChangeSecurityBaseActivity owner) {
        this.owner = owner;
    }
}
