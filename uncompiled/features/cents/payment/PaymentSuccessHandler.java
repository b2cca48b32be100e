package features.cents.payment;

import com.torbenex.live.features.cents.PurchaseCentActivity;

import gl.l_2;

import hl.j_2;

import vk.k_2;

/**
 * Passes the Boolean on to updateProgress. A null argument would throw when unboxed.
 */
public final class PaymentSuccessHandler extends j_2 implements l_2 {
    public final PurchaseCentActivity activity;

    public PaymentSuccessHandler(PurchaseCentActivity purchaseCentActivity) {
        super(1);
        this.activity = purchaseCentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        this.activity.updateProgress(null, bool.booleanValue());
        return k_2.a;
    }
}
