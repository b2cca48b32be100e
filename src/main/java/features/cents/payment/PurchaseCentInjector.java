/*
 * Lets the generated component inject fields into a PurchaseCentActivity.
 */
package features.cents.payment;

import com.torbenex.live.features.cents.PurchaseCentActivity;

public interface PurchaseCentInjector {
    void inject(PurchaseCentActivity purchaseCentActivity);
}
