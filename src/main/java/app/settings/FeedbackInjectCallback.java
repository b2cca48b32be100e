/*
 * Listener that injects the owning feedback activity through FeedbackInjector when the context
 * first becomes available.
 */
package app.settings;

import com.torbenex.live.features.settings.FeedbackActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class FeedbackInjectCallback implements OnContextAvailableListener {
    public final FeedbackBaseActivity owner;

    @Override
    public final void onContextAvailable(android.content.Context context) {
        FeedbackBaseActivity activity = this.owner;
        // The flag is set before the call, so repeats skip injection. A non-FeedbackActivity owner
        // fails at the cast.
        if (!activity.injected) {
            activity.injected = true;
            ((FeedbackInjector) activity.generatedComponent())
                .injectFeedbackActivity((FeedbackActivity) activity);
        }
    }

    public FeedbackInjectCallback(FeedbackBaseActivity owner) {
        this.owner = owner;
    }
}
