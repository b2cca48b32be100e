/*
 * Passes a boolean busy flag to the activity's updateProgress, with null as the first argument.
 */
package explore.handlers;

import com.torbenex.live.features.explore.activity.BecomeMerchantActivity;

public final class BecomeMerchantRefreshHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final BecomeMerchantActivity activity;

    public BecomeMerchantRefreshHandler(BecomeMerchantActivity becomeMerchantActivity) {
        super(1);
        this.activity = becomeMerchantActivity;
    }

    @Override
    public final Object invoke(Object bool) {
        // A null argument would throw a NullPointerException when it is unboxed to boolean.
        boolean booleanValue = (Boolean) bool;
        this.activity.updateProgress(null, booleanValue);
        return vk.k_2.a;
    }
}
