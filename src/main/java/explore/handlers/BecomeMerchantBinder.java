/*
 * Single-method contract that takes a BecomeMerchantActivity to bind into.
 */
package explore.handlers;

import com.torbenex.live.features.explore.activity.BecomeMerchantActivity;

public interface BecomeMerchantBinder {
    public abstract void bindBecomeMerchant(BecomeMerchantActivity activity);
}
