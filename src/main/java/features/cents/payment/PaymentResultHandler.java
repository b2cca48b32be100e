/*
 * Receives the response and the error of a cent purchase for the purchase screen. An error is
 * shown through the activity and leaves the payment sheet open. Otherwise a result dialog is shown
 * and the sheet is hidden.
 */
package features.cents.payment;

import android.app.Dialog;

import app.error.SmartError;

import app.remote.ApiResponse;

import app.ui.common.SimpleDialogFragment;

import com.torbenex.live.R;
import com.torbenex.live.features.cents.PurchaseCentActivity;

import kotlin.jvm.functions.Function2;

import hl.i_2;
import kotlin.jvm.internal.Lambda;

import vk.k_2;

public final class PaymentResultHandler extends Lambda implements Function2 {
    public final PurchaseCentActivity activity;

    public PaymentResultHandler(PurchaseCentActivity purchaseCentActivity) {
        super(2);
        this.activity = purchaseCentActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        ApiResponse apiResponse2 = (ApiResponse) obj;
        SmartError smartError2 = (SmartError) obj1;
        if (smartError2 != null) {
            this.activity.showError(smartError2);
        } else {
            boolean z = false;
            // Success needs a non-null response that reports success; a null response gets the
            // error icon and a null message.
            if (apiResponse2 != null && apiResponse2.getSuccess()) {
                z = true;
            }
            new SimpleDialogFragment(z ? R.drawable.ic_successfull_popup : R.drawable.ic_error, "Purchase Cents", z ? apiResponse2.getMessage() : apiResponse2 != null ? apiResponse2.getMessage() : null, "OK", 16).showIn(this.activity);
            Dialog dialog = this.activity.paymentSheet;
            if (dialog != null) {
                dialog.hide();
            } else {
                i_2.l("paymentSheet");
                throw null;
            }
        }
        return k_2.a;
    }
}
