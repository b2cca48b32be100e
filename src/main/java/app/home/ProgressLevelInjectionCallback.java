/*
 * Runs injection for the progress level screen on the first context it sees; later calls find
 * injected already true and do nothing. The owner must be a ProgressLevelActivity or the cast
 * fails.
 */
package app.home;

import com.torbenex.live.features.home.activity.ProgressLevelActivity;

public final class ProgressLevelInjectionCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    public final ProgressLevelBaseActivity owner;

    public ProgressLevelInjectionCallback(ProgressLevelBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        ProgressLevelBaseActivity owner = this.owner;
        if (!owner.injected) {
            owner.injected = true;
            ((ProgressLevelConsumer) owner.generatedComponent()).onProgressLevelReady((ProgressLevelActivity) owner);
        }
    }
}
