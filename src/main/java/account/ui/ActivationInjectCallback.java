/*
 * Performs dependency injection into the activation screen when its context first becomes
 * available, through the component that generatedComponent() returns.
 */
package account.ui;

import com.torbenex.live.features.account.ActivationActivity;

public final class ActivationInjectCallback implements androidx.activity.contextaware.OnContextAvailableListener {

    public final BaseActivationActivity activity;

    @Override
    public final void onContextAvailable(android.content.Context context) {
        BaseActivationActivity activity = this.activity;
        // The flag is set before injecting, so any later callback on the same activity skips
        // injection.
        if (!activity.injected) {
            activity.injected = true;
            ((ActivationInjector) activity.generatedComponent()).injectActivationActivity((ActivationActivity) activity);
        }
    }

    public ActivationInjectCallback(BaseActivationActivity activity) {
        this.activity = activity;
    }
}
