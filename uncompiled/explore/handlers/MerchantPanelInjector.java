package explore.handlers;

import com.torbenex.live.features.explore.activity.MerchantPanelActivity;

public final class MerchantPanelInjector implements b.b_2 {
    public final HiltMerchantPanelActivity owner;

    public MerchantPanelInjector(HiltMerchantPanelActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        HiltMerchantPanelActivity owner = this.owner;
        // The injected flag makes the panel callback run at most once per activity, however often
        // this is invoked.
        if (!owner.injected) {
            owner.injected = true;
            ((MerchantPanelCallback) owner.l()).onMerchantPanelReady((MerchantPanelActivity) owner);
        }
    }
}
