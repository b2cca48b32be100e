/*
 * Receives the two lists loaded for the become-merchant screen, together with an error. If there
 * is an error, only the error is shown and both adapters keep their current items. Otherwise the
 * renewal requests go to the renewal adapter and the merchant requests go to the main adapter.
 */
package explore.handlers;

import app.error.SmartError;
import com.torbenex.live.features.explore.activity.BecomeMerchantActivity;
import adapters.ListController;

import java.util.List;

public final class BecomeMerchantRequestsHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final BecomeMerchantActivity activity;

    public BecomeMerchantRequestsHandler(BecomeMerchantActivity becomeMerchantActivity) {
        super(3);
        this.activity = becomeMerchantActivity;
    }

    @Override
    public final Object invoke(Object list, Object list2, Object smartError) {
        // The first argument is the merchant request list and the second is the renewal list, as
        // the labels checked below show.
        List list3 = (List) list;
        List list4 = (List) list2;
        SmartError smartError2 = (SmartError) smartError;
        hl.i_2.f(list3, "merchantRequest");
        hl.i_2.f(list4, "renewRequest");
        if (smartError2 != null) {
            this.activity.showError(smartError2);
        } else {
            ListController adapterRenewMerchant = this.activity.adapterRenewMerchant;
            if (adapterRenewMerchant == null) {
                hl.i_2.l("adapterRenewMerchant");
                throw null;
            }
            // The renewal adapter is filled first, then the main adapter; each gets its list
            // exactly as it was delivered, including an empty one.
            adapterRenewMerchant.submitItems(list4);
            ListController adapter = this.activity.adapter;
            if (adapter == null) {
                hl.i_2.l("adapter");
                throw null;
            }
            adapter.submitItems(list3);
        }
        return vk.k_2.a;
    }
}
