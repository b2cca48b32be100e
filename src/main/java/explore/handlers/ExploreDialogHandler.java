/*
 * Callback that receives merchant mentor data or an error. For data, it opens a
 * RenewMerchantshipDialog on the ExploreActivity and gives the dialog a RenewMerchantshipReference
 * back to that activity.
 */
package explore.handlers;

import app.error.SmartError;
import app.rewards.dto.MerchantMentorData;
import com.torbenex.live.features.explore.activity.ExploreActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import merchant.dialog.RenewMerchantshipDialog;

public final class ExploreDialogHandler extends Lambda implements Function2 {
    public final ExploreActivity activity;

    public ExploreDialogHandler(ExploreActivity exploreActivity) {
        super(2);
        this.activity = exploreActivity;
    }

    @Override
    public final Object invoke(Object mentorData, Object smartError) {
        MerchantMentorData merchantMentorData2 = (MerchantMentorData) mentorData;
        SmartError smartError2 = (SmartError) smartError;
        // Error and data are handled independently: if both are non-null, the error is shown and
        // the dialog still opens; if both are null, nothing happens.
        if (smartError2 != null) {
            this.activity.showError(smartError2);
        }
        if (merchantMentorData2 != null) {
            ExploreActivity exploreActivity = this.activity;
            int i = ExploreActivity.INITIAL_INDEX;
            // The dialog is added through the activity's support fragment manager and tagged with
            // the activity's toString value.
            new RenewMerchantshipDialog(merchantMentorData2, new RenewMerchantshipReference(exploreActivity))
                    .show(exploreActivity.getSupportFragmentManager(), exploreActivity.toString());
        }
        return Unit.INSTANCE;
    }
}
