/*
 * Injects an alert activity's dependencies when its context first becomes available. The callback
 * holds the host activity, checks and sets the host's shared injected flag, and asks the host's
 * generated component to inject the host as an AlertActivity.
 */
package alert.ui;

import com.torbenex.live.features.alert.AlertActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class AlertInjectCallback implements OnContextAvailableListener {
    public final InjectableActivity host;

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity injectableActivity = this.host;
        if (!injectableActivity.injected) {
            // The flag is set before injecting, so a repeated context callback does nothing.
            injectableActivity.injected = true;
            ((AlertInjector) injectableActivity.generatedComponent()).inject((AlertActivity) injectableActivity);
        }
    }

    public AlertInjectCallback(InjectableActivity injectableActivity) {
        this.host = injectableActivity;
    }
}
