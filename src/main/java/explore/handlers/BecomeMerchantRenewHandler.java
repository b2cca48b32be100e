/*
 * Two-argument callback that receives a renewal response and an error for one merchant request
 * item. On error it reports through the activity. Otherwise it shows a success dialog with the
 * response message and removes that item from the activity's renew-merchant list.
 */
package explore.handlers;

import com.torbenex.live.R;
import com.torbenex.live.features.explore.activity.BecomeMerchantActivity;

import adapters.ListController;
import app.error.SmartError;
import app.leaderboard.MerchantRequestItem;
import app.remote.ApiResponse;
import app.ui.common.SimpleDialogFragment;

public final class BecomeMerchantRenewHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final BecomeMerchantActivity activity;
    public final MerchantRequestItem merchants;

    public BecomeMerchantRenewHandler(BecomeMerchantActivity activity, MerchantRequestItem merchants) {
        super(2);
        this.activity = activity;
        this.merchants = merchants;
    }

    @Override
    public final Object invoke(Object responseArg, Object errorArg) {
        ApiResponse response = (ApiResponse) responseArg;
        SmartError error = (SmartError) errorArg;
        // An error wins even if a response also arrived, so no dialog appears and the item stays
        // listed.
        if (error != null) {
            activity.showError(error);
        } else {
            // A null response still shows the dialog, just without a message.
            SimpleDialogFragment dialog = new SimpleDialogFragment(
                    R.drawable.ic_successfull_popup,
                    "Recent Renew Merchant Ship",
                    response != null ? response.getMessage() : null,
                    "Ok",
                    16);
            dialog.showIn(activity);
            ListController adapter = activity.adapterRenewMerchant;
            // The list adapter must be set before this runs. A null one ends the call with an
            // exception after the dialog is already showing.
            if (adapter == null) {
                hl.i_2.l("adapterRenewMerchant");
                throw null;
            }
            adapter.removeItem(merchants);
        }
        return vk.k_2.a;
    }
}
