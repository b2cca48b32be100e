/*
 * Context-available listener that injects its owner once. It sets the owner's injected flag first,
 * then calls onMerchantPanelReady on the component with the owner. The owner must be a
 * MerchantPanelActivity or the cast fails.
 */
package explore.handlers;

import com.torbenex.live.features.explore.activity.MerchantPanelActivity;

public final class MerchantPanelInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltMerchantPanelActivity owner;

    public MerchantPanelInjector(HiltMerchantPanelActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        HiltMerchantPanelActivity owner = this.owner;
        if (!owner.injected) {
            owner.injected = true;
            ((MerchantPanelCallback) owner.generatedComponent()).onMerchantPanelReady((MerchantPanelActivity) owner);
        }
    }
}
