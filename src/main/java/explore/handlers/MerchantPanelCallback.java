/*
 * Callback with a single method that is handed a MerchantPanelActivity instance.
 */
package explore.handlers;

import com.torbenex.live.features.explore.activity.MerchantPanelActivity;

public interface MerchantPanelCallback {
    void onMerchantPanelReady(MerchantPanelActivity merchantPanelActivity);
}
