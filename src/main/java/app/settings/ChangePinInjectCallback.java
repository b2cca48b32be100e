/*
 * Listener that injects the owning change-PIN activity through its generated Hilt component when
 * the context first becomes available.
 */
package app.settings;

import com.torbenex.live.features.settings.ChangePinActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ChangePinInjectCallback implements OnContextAvailableListener {
    public final ChangePinBaseActivity owner;

    @Override
    public final void onContextAvailable(android.content.Context context) {
        ChangePinBaseActivity activity = this.owner;
        // Marked before injecting, so later calls return early. The owner must really be a
        // ChangePinActivity, or the cast throws.
        if (!activity.injected) {
            activity.injected = true;
            ((ChangePinListener) activity.generatedComponent())
                .injectChangePinActivity((ChangePinActivity) activity);
        }
    }

    public ChangePinInjectCallback(ChangePinBaseActivity owner) {
        this.owner = owner;
    }
}
