/*
 * Handles the result of accepting a merchant renewal for one captured item. The callback receives
 * an API response and an error. If there is an error, the activity shows it and nothing else
 * changes. Otherwise a success dialog with the server's message is shown, and the item is removed
 * from the renewal list, so the row goes away only after the call succeeds.
 */
package explore.handlers;

import app.error.SmartError;
import app.leaderboard.MerchantRequestItem;
import app.remote.ApiResponse;
import app.ui.common.SimpleDialogFragment;
import com.torbenex.live.R;
import com.torbenex.live.features.explore.activity.BecomeMerchantActivity;
import adapters.ListController;

public final class BecomeMerchantAcceptRenewHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * Activity that supplies the error display, the dialog host and the renewal-list adapter.
     */
    public final BecomeMerchantActivity $this_acceptMerchantRenew;
    /**
     * The request this callback answers; it is removed from the renewal list on success.
     */
    public final MerchantRequestItem $item;

    public BecomeMerchantAcceptRenewHandler(BecomeMerchantActivity becomeMerchantActivity, MerchantRequestItem merchantRequestItem) {
        super(2);
        this.$this_acceptMerchantRenew = becomeMerchantActivity;
        this.$item = merchantRequestItem;
    }

    @Override
    public final Object invoke(Object apiResponse, Object smartError) {
        ApiResponse apiResponse2 = (ApiResponse) apiResponse;
        SmartError smartError2 = (SmartError) smartError;
        if (smartError2 != null) {
            this.$this_acceptMerchantRenew.showError(smartError2);
        } else {
            // A null response gives a null message, so the dialog can appear without body text.
            SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment(R.drawable.ic_successfull_popup, "Accept Renew Merchant Ship", apiResponse2 != null ? apiResponse2.getMessage() : null, "Ok", 16);
            simpleDialogFragment.showIn(this.$this_acceptMerchantRenew);
            ListController adapterRenewMerchant = this.$this_acceptMerchantRenew.adapterRenewMerchant;
            if (adapterRenewMerchant == null) {
                hl.i_2.l("adapterRenewMerchant");
                throw null;
            }
            // Only the renewal adapter changes; the main request list is left as it was.
            adapterRenewMerchant.removeItem(this.$item);
        }
        return vk.k_2.a;
    }
}
