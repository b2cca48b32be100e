package app.rate.tasks;

import activity.ActivityInjectable;

import com.torbenex.live.features.rate.RatesActivity;

/**
 * Runs when the activity's context becomes available and injects it as RatesActivity.
 */
public final class RatesActivityInjectCallback implements ActivityInjectable {
    public final RatesBaseActivity activity;

    public RatesActivityInjectCallback(RatesBaseActivity ratesBaseActivity) {
        this.activity = ratesBaseActivity;
    }

    @Override // activity.ActivityInjectable
    public final void inject() {
        RatesBaseActivity ratesBaseActivity = this.activity;
        // The shared flag keeps injection to one pass. The cast throws unless the activity is
        // RatesActivity.
        if (!ratesBaseActivity.injected) {
            ratesBaseActivity.injected = true;
            ((RatesActivityInjector) ratesBaseActivity.generatedComponent()).injectRatesActivity((RatesActivity) ratesBaseActivity);
        }
    }
}
