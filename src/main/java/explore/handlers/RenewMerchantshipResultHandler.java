/*
 * Shows the outcome of a merchantship renewal as dialogs titled "Renew Merchantship". An error
 * shows its message with the error icon. A response shows its message with the success icon when
 * getSuccess is true, and with the error icon otherwise.
 */
package explore.handlers;

import app.error.SmartError;
import app.remote.ApiResponse;
import app.ui.common.SimpleDialogFragment;
import com.torbenex.live.R;
import com.torbenex.live.features.explore.activity.ExploreActivity;

public final class RenewMerchantshipResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final ExploreActivity activity;

    public RenewMerchantshipResultHandler(ExploreActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object apiResponse, Object smartError) {
        ApiResponse apiResponse2 = (ApiResponse) apiResponse;
        SmartError smartError2 = (SmartError) smartError;
        // This is not exclusive with the response check: an error and a response together produce
        // two dialogs.
        if (smartError2 != null) {
            new SimpleDialogFragment(R.drawable.ic_error_popup, "Renew Merchantship", smartError2.message, "Ok", 16).showIn(this.activity);
        }
        // Example: a response with success false still shows its message, but with ic_error_popup;
        // a null response shows nothing here.
        if (apiResponse2 != null) {
            (apiResponse2.getSuccess() ? new SimpleDialogFragment(R.drawable.ic_successfull_popup, "Renew Merchantship", apiResponse2.getMessage(), "Ok", 16) : new SimpleDialogFragment(R.drawable.ic_error_popup, "Renew Merchantship", apiResponse2.getMessage(), "Ok", 16)).showIn(this.activity);
        }
        return vk.k_2.a;
    }
}
