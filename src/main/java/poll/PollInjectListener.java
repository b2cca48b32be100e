/*
 * Runs member injection once for a PollBaseActivity when its context becomes available, using the
 * activity's component as a PollCreateInjector.
 */
package poll;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torbenex.live.features.poll.create.activity.CreatePollActivity;

public final class PollInjectListener implements OnContextAvailableListener {
    public final PollBaseActivity activity;

    /**
     * @param pollBaseActivity the activity being listened to.
     */
    public PollInjectListener(PollBaseActivity pollBaseActivity) {
        activity = pollBaseActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!activity.injected) {
            // The flag is set first, so later callbacks skip injection.
            activity.injected = true;
            PollCreateInjector injector = (PollCreateInjector) activity.generatedComponent();
            // Fails early if the activity is not a CreatePollActivity
            CreatePollActivity createPollActivity = (CreatePollActivity) activity;
            // The injector is called without the activity, so only the cast above ties this call
            // to a CreatePollActivity.
            injector.injectPoll();
        }
    }
}
