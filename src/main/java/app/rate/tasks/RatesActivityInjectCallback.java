/*
 * Context-available listener that RatesBaseActivity registers in its constructor. On the first
 * callback it casts the activity's component to RatesActivityInjector and injects the activity,
 * and the injected flag makes later callbacks do nothing.
 */
package app.rate.tasks;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.torbenex.live.features.rate.RatesActivity;

public final class RatesActivityInjectCallback implements OnContextAvailableListener {
    public final RatesBaseActivity activity;

    public RatesActivityInjectCallback(RatesBaseActivity ratesBaseActivity) {
        this.activity = ratesBaseActivity;
    }

    @Override // activity.ActivityInjectable
    public final void onContextAvailable(Context context) {
        RatesBaseActivity ratesBaseActivity = this.activity;
        if (!ratesBaseActivity.injected) {
            ratesBaseActivity.injected = true;
            ((RatesActivityInjector) ratesBaseActivity.generatedComponent()).injectRatesActivity((RatesActivity) ratesBaseActivity);
        }
    }
}
