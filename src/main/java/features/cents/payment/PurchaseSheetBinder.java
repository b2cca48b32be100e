/*
 * Bound reference to the purchase activity's onItemClicked, used as the tap callback for cent
 * package rows. Each tap opens the activity's payment sheet and attaches formatting watchers to
 * the card number and expiry fields. It also resets the pay button's amount text and points the
 * button at the tapped package.
 */
package features.cents.payment;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.torbenex.live.R;
import com.torbenex.live.features.cents.PurchaseCentActivity;
import com.torbenex.live.features.customview.creditcard.CreditCardEditText;

import adapters.CentPurchaseItem;

import app.announcement.ActionClickListener;

import app.ui.cardinput.ExpiryDateWatcher;
import app.ui.cardinput.StandardCardWatcher;

import payment.PaymentSheetView;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import hl.i_2;

import vk.k_2;

public final class PurchaseSheetBinder extends FunctionReferenceImpl implements Function2 {
    public PurchaseSheetBinder(Object obj) {
        // The receiver is the activity this reference is bound to; invoke casts it back to
        // PurchaseCentActivity.
        super(2, obj, PurchaseCentActivity.class, "onItemClicked",
                "onItemClicked(Landroid/view/View;Lcom/torbenex/live/features/cents/adapter/PurchaseCentItem;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        View view2 = (View) obj;
        CentPurchaseItem purchaseCentItem2 = (CentPurchaseItem) obj1;
        i_2.f(view2, "p0");
        i_2.f(purchaseCentItem2, "p1");
        PurchaseCentActivity purchaseCentActivity = (PurchaseCentActivity) this.receiver;
        PaymentSheetView dialog = purchaseCentActivity.paymentSheet;
        if (dialog != null) {
            // The sheet is shown before its views are looked up; each lookup is null-checked, so a
            // layout without one of the fields skips that step.
            dialog.show();
            CreditCardEditText creditCardEditText = (CreditCardEditText) dialog.findViewById(R.id.creditCardEditText);
            if (creditCardEditText != null) {
                creditCardEditText.addTextChangedListener(new StandardCardWatcher((CreditCardEditText) dialog.findViewById(R.id.creditCardEditText)));
            }
            CreditCardEditText creditCardEditText2 = (CreditCardEditText) dialog.findViewById(R.id.expirationEditText);
            if (creditCardEditText2 != null) {
                creditCardEditText2.addTextChangedListener(new ExpiryDateWatcher((CreditCardEditText) dialog.findViewById(R.id.expirationEditText)));
            }
            AppCompatButton appCompatButton = (AppCompatButton) dialog.findViewById(R.id.paymentButton);
            if (appCompatButton != null) {
                // The amount is fixed at 0.0, so the hint is formatted with the text "0.0" rather
                // than the package price.
                appCompatButton.setText(dialog.getContext().getString(R.string.amount_button_hint, String.valueOf(0.0)));
            }
            AppCompatButton appCompatButton2 = (AppCompatButton) dialog.findViewById(R.id.paymentButton);
            if (appCompatButton2 != null) {
                // setOnClickListener replaces any earlier listener, so the button acts on the
                // package from the latest tap.
                appCompatButton2.setOnClickListener(new ActionClickListener(1, dialog, purchaseCentItem2));
            }
        } else {
            // paymentSheet must be set before the first tap; if it is unset, the call ends in an
            // exception.
            i_2.l("paymentSheet");
            throw null;
        }
        return k_2.a;
    }
}
