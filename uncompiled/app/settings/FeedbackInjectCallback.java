package app.settings;

import com.torbenex.live.features.settings.FeedbackActivity;

import injection.ActivityInjectable;

/**
 * Runs member injection for FeedbackActivity once its context is ready.
 */
public final class FeedbackInjectCallback implements ActivityInjectable {
    public final FeedbackBaseActivity owner;

    @Override
    public final void onContextReady() {
        FeedbackBaseActivity activity = this.owner;
        // The injected flag makes repeated context-ready events inject only once.
        if (!activity.injected) {
            activity.injected = true;
            ((FeedbackInjector) activity.generatedComponent())
                .injectFeedback((FeedbackActivity) activity);
        }
    }

    public FeedbackInjectCallback(FeedbackBaseActivity owner) {
        this.owner = owner;
    }
}
