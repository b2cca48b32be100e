/*
 * Injects a GiftActivityBase when its context becomes available, flagging the activity first so
 * that a repeated callback does nothing.
 */
package app.gift.base;

import com.torbenex.live.features.gift.activity.GiftActivity;

public final class GiftInjectCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    public final GiftActivityBase activity;

    // Injects the activity's dependencies only once.
    @Override
    public final void onContextAvailable(android.content.Context context) {
        GiftActivityBase activity = this.activity;
        if (!activity.injected) {
            // The flag is set before injecting. The activity must be a GiftActivity, because the
            // cast below requires it.
            activity.injected = true;
            ((GiftActivityInjector) activity.generatedComponent()).injectActivity((GiftActivity) activity);
        }
    }

    public GiftInjectCallback(GiftActivityBase giftActivityBase) {
        this.activity = giftActivityBase;
    }
}
