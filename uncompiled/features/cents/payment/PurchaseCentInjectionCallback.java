package features.cents.payment;

import com.torbenex.live.features.cents.PurchaseCentActivity;

import b.b_2;

public final class PurchaseCentInjectionCallback implements b_2 {
    public final HiltPurchaseCentActivity activity;

    public PurchaseCentInjectionCallback(HiltPurchaseCentActivity hiltPurchaseCentActivity) {
        this.activity = hiltPurchaseCentActivity;
    }

    @Override
    public final void a() {
        HiltPurchaseCentActivity hiltPurchaseCentActivity = this.activity;
        // The flag makes repeated calls no-ops, so members are injected at most once. The activity
        // must be a PurchaseCentActivity.
        if (!hiltPurchaseCentActivity.injected) {
            hiltPurchaseCentActivity.injected = true;
            ((PurchaseCentInjector) hiltPurchaseCentActivity.l()).inject((PurchaseCentActivity) this.activity);
        }
    }
}
