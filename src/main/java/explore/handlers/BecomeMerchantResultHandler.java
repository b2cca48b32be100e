/*
 * Callback for the result of a become-merchant request, invoked with a response and an error, that
 * shows each outcome in a dialog titled "Become a Merchant" over the ExploreActivity.
 */
package explore.handlers;

import app.error.SmartError;
import app.remote.ApiResponse;
import app.ui.common.SimpleDialogFragment;
import com.torbenex.live.R;
import com.torbenex.live.features.explore.activity.ExploreActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BecomeMerchantResultHandler extends Lambda implements Function2 {
    public final ExploreActivity activity;

    public BecomeMerchantResultHandler(ExploreActivity exploreActivity) {
        super(2);
        this.activity = exploreActivity;
    }

    @Override
    public final Object invoke(Object apiResponse, Object smartError) {
        ApiResponse apiResponse2 = (ApiResponse) apiResponse;
        SmartError smartError2 = (SmartError) smartError;
        // An error shows its message with the error icon. This check does not return, so a call
        // carrying both a response and an error shows two dialogs.
        if (smartError2 != null) {
            ExploreActivity exploreActivity = this.activity;
            new SimpleDialogFragment(R.drawable.ic_error, "Become a Merchant", smartError2.message, "Ok", 16).showIn(exploreActivity);
        }
        if (apiResponse2 != null) {
            ExploreActivity exploreActivity2 = this.activity;
            // A successful response uses the request-sent icon and an unsuccessful one uses the
            // error icon; both show the response's own message.
            SimpleDialogFragment simpleDialogFragment2 = apiResponse2.getSuccess() ? new SimpleDialogFragment(R.drawable.ic_requestsent, "Become a Merchant", apiResponse2.getMessage(), "Ok", 16) : new SimpleDialogFragment(R.drawable.ic_error, "Become a Merchant", apiResponse2.getMessage(), "Ok", 16);
            simpleDialogFragment2.showIn(exploreActivity2);
        }
        // Returns Unit because Kotlin's Function2 contract requires a return value.
        return Unit.INSTANCE;
    }
}
