package app.settings;

import com.torbenex.live.features.settings.ChangeSecurityActivity;

import injection.ActivityInjectable;

/**
 * Runs member injection for ChangeSecurityActivity once its context is ready.
 */
public final class ChangeSecurityInjectCallback implements ActivityInjectable {
    public final ChangeSecurityBaseActivity owner;

    @Override
    public final void onContextReady() {
        ChangeSecurityBaseActivity activity = this.owner;
        // The injected flag makes repeated context-ready events inject only once.
        if (!activity.injected) {
            activity.injected = true;
            ((ChangeSecurityListener) activity.generatedComponent())
                .inject((ChangeSecurityActivity) activity);
        }
    }

    public ChangeSecurityInjectCallback(ChangeSecurityBaseActivity owner) {
        this.owner = owner;
    }
}
