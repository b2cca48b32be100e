/*
 * Turns a completed payment sheet into a confirmation step. The order is filled from the chosen
 * cent package, then a confirm dialog is shown whose callback starts the purchase with that same
 * request object.
 */
package features.cents.payment;

import adapters.CentPurchaseItem;

import app.payment.PaymentRequest;

import com.torbenex.live.R;
import com.torbenex.live.features.cents.PurchaseCentActivity;

import dialogs.ConfirmDialogFragment;

import payment.PaymentSheetView;

public final class PurchaseItemCallback implements PaymentSheetView.OnResultListener {
    public final PurchaseCentActivity activity;

    public PurchaseItemCallback(PurchaseCentActivity purchaseCentActivity) {
        this.activity = purchaseCentActivity;
    }

    @Override
    public final void onResult(CentPurchaseItem purchaseCentItem, PaymentRequest paymentRequest) {
        // The sheet's request holds the card; the order also names the package and its price.
        paymentRequest.setAmount(String.valueOf(purchaseCentItem.item.getPrice()));
        paymentRequest.setPackage_id(purchaseCentItem.item.getId());
        new ConfirmDialogFragment(R.drawable.ic_coins_stack, "pay_for_cents", "Purchase Cents",
                "Are sure, you want to pay $" + purchaseCentItem.item.getPrice() + "?",
                new PurchaseRequestCallback(this.activity, paymentRequest), null, null, null, 480).showInActivity(this.activity);
    }
}
