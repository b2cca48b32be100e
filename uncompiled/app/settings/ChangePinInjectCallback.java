package app.settings;

import com.torbenex.live.features.settings.ChangePinActivity;

import injection.ActivityInjectable;

/**
 * Runs member injection for ChangePinActivity once its context is ready.
 */
public final class ChangePinInjectCallback implements ActivityInjectable {
    public final ChangePinBaseActivity owner;

    @Override
    public final void onContextReady() {
        ChangePinBaseActivity activity = this.owner;
        // The injected flag makes repeated context-ready events inject only once.
        if (!activity.injected) {
            activity.injected = true;
            ((ChangePinListener) activity.generatedComponent())
                .inject((ChangePinActivity) activity);
        }
    }

    public ChangePinInjectCallback(ChangePinBaseActivity owner) {
        this.owner = owner;
    }
}
