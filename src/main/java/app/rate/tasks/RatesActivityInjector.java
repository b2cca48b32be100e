package app.rate.tasks;

import com.torbenex.live.features.rate.RatesActivity;

/**
 * Contract the activity component is cast to, used to inject a RatesActivity.
 */
public interface RatesActivityInjector {
    void injectRatesActivity(RatesActivity ratesActivity);
}
