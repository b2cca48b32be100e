/*
 * Handles the result of acting on a merchant request from the bottom sheet opened for one item. On
 * error, only the error is shown and the sheet stays open. On success, the sheet is hidden, a
 * "Merchant Request" dialog with the server's message is shown, and the captured item is removed
 * from the main request adapter.
 */
package explore.handlers;

import android.app.Dialog;

import app.error.SmartError;
import app.leaderboard.MerchantRequestItem;
import app.remote.ApiResponse;
import app.ui.common.SimpleDialogFragment;
import com.torbenex.live.R;
import com.torbenex.live.features.explore.activity.BecomeMerchantActivity;
import adapters.ListController;

public final class BecomeMerchantSheetHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * Activity that owns the bottom sheet, the dialog host and the main request adapter.
     */
    public final BecomeMerchantActivity $this_showRequestSheet;
    /**
     * The request the sheet was opened for; it is removed from the list on success.
     */
    public final MerchantRequestItem $item;

    public BecomeMerchantSheetHandler(BecomeMerchantActivity becomeMerchantActivity, MerchantRequestItem merchantRequestItem) {
        super(2);
        this.$this_showRequestSheet = becomeMerchantActivity;
        this.$item = merchantRequestItem;
    }

    @Override
    public final Object invoke(Object apiResponse, Object smartError) {
        ApiResponse apiResponse2 = (ApiResponse) apiResponse;
        SmartError smartError2 = (SmartError) smartError;
        if (smartError2 != null) {
            this.$this_showRequestSheet.showError(smartError2);
        } else {
            // The sheet is hidden only on the success path, so after a failure it stays visible
            // with the same item.
            Dialog sheet = this.$this_showRequestSheet.bottomSheet;
            if (sheet == null) {
                hl.i_2.l("sheet");
                throw null;
            }
            sheet.hide();
            // If the response is null, the message is null and the dialog has no body text.
            SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment(R.drawable.ic_successfull_popup, "Merchant Request", apiResponse2 != null ? apiResponse2.getMessage() : null, "Ok", 16);
            simpleDialogFragment.showIn(this.$this_showRequestSheet);
            ListController adapter = this.$this_showRequestSheet.adapter;
            if (adapter == null) {
                hl.i_2.l("adapter");
                throw null;
            }
            // The item is removed from the main adapter, not the renewal adapter.
            adapter.removeItem(this.$item);
        }
        return vk.k_2.a;
    }
}
