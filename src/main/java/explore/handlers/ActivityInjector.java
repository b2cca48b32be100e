/*
 * Registered by InjectableActivity's constructor, this listener performs Hilt member injection
 * once the activity's context becomes available, by asking the activity's generated component to
 * bind it as a BecomeMerchantActivity.
 */
package explore.handlers;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.torbenex.live.features.explore.activity.BecomeMerchantActivity;

public final class ActivityInjector implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ActivityInjector(InjectableActivity activity) {
        this.activity = activity;
    }

    // Runs the Hilt injection only once for this activity.
    @Override
    public final void onContextAvailable(android.content.Context context) {
        InjectableActivity injectableActivity = this.activity;
        if (!injectableActivity.injected) {
            // The flag is set before binding so that a repeated call does nothing. The casts
            // require the activity to be a BecomeMerchantActivity whose component implements
            // BecomeMerchantBinder; otherwise a ClassCastException is thrown.
            injectableActivity.injected = true;
            ((BecomeMerchantBinder) injectableActivity.generatedComponent()).bindBecomeMerchant((BecomeMerchantActivity) injectableActivity);
        }
    }
}
