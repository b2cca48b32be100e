/*
 * Injects the purchase activity's dependencies when its context becomes available, using the
 * activity's generated component.
 */
package features.cents.payment;

import com.torbenex.live.features.cents.PurchaseCentActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class PurchaseCentInjectionCallback implements OnContextAvailableListener {
    public final HiltPurchaseCentActivity activity;

    public PurchaseCentInjectionCallback(HiltPurchaseCentActivity hiltPurchaseCentActivity) {
        this.activity = hiltPurchaseCentActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        HiltPurchaseCentActivity hiltPurchaseCentActivity = this.activity;
        // The injected flag makes a repeat callback a no-op. The component must implement
        // PurchaseCentInjector and the activity must be a PurchaseCentActivity, or the casts below
        // throw.
        if (!hiltPurchaseCentActivity.injected) {
            hiltPurchaseCentActivity.injected = true;
            ((PurchaseCentInjector) hiltPurchaseCentActivity.generatedComponent()).inject((PurchaseCentActivity) this.activity);
        }
    }
}
