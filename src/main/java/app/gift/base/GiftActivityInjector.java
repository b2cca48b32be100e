/*
 * Implemented by the activity component; GiftInjectCallback casts to it to inject a GiftActivity.
 */
package app.gift.base;

import com.torbenex.live.features.gift.activity.GiftActivity;

public interface GiftActivityInjector {
    void injectActivity(GiftActivity giftActivity);
}
