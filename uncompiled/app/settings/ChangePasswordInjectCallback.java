package app.settings;

import com.torbenex.live.features.settings.ChangePasswordActivity;

import injection.ActivityInjectable;

/**
 * Runs member injection for ChangePasswordActivity once its context is ready.
 */
public final class ChangePasswordInjectCallback implements ActivityInjectable {
    public final ChangePasswordBaseActivity owner;

    @Override
    public final void onContextReady() {
        ChangePasswordBaseActivity activity = this.owner;
        // The injected flag makes repeated context-ready events inject only once.
        if (!activity.injected) {
            activity.injected = true;
            ((ChangePasswordListener) activity.generatedComponent())
                .inject((ChangePasswordActivity) activity);
        }
    }

    public ChangePasswordInjectCallback(ChangePasswordBaseActivity owner) {
        this.owner = owner;
    }
}
