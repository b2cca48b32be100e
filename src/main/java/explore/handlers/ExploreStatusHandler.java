/*
 * Callback for an ApiResponse or an error on the Explore screen. Errors go to showError, and a
 * successful response reveals the purchaseCents view in the activity's binding.
 */
package explore.handlers;

import app.error.SmartError;
import app.remote.ApiResponse;
import com.torbenex.live.features.explore.activity.ExploreActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ExploreStatusHandler extends Lambda implements Function2 {
    public final ExploreActivity activity;

    public ExploreStatusHandler(ExploreActivity exploreActivity) {
        super(2);
        this.activity = exploreActivity;
    }

    @Override
    public final Object invoke(Object apiResponse, Object smartError) {
        ApiResponse apiResponse2 = (ApiResponse) apiResponse;
        SmartError smartError2 = (SmartError) smartError;
        // The error check does not return, so a response passed alongside an error is still
        // processed.
        if (smartError2 != null) {
            this.activity.showError(smartError2);
        }
        if (apiResponse2 != null) {
            // Only a successful response changes the view, where 0 is View.VISIBLE. An
            // unsuccessful or null response leaves purchaseCents as it was.
            if (apiResponse2.getSuccess()) {
                int i = ExploreActivity.INITIAL_INDEX;
                ((bindings.ExploreBinding) this.activity.getBinding()).purchaseCents.setVisibility(0);
            }
        }
        return Unit.INSTANCE;
    }
}
