/*
 * Forwards a Boolean from the purchase flow to the activity's updateProgress, with null as the
 * first argument.
 */
package features.cents.payment;

import com.torbenex.live.features.cents.PurchaseCentActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import vk.k_2;

public final class PaymentSuccessHandler extends Lambda implements Function1 {
    public final PurchaseCentActivity activity;

    public PaymentSuccessHandler(PurchaseCentActivity purchaseCentActivity) {
        super(1);
        this.activity = purchaseCentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // The Boolean is unboxed here, so a null value throws NullPointerException.
        this.activity.updateProgress(null, bool.booleanValue());
        return k_2.a;
    }
}
