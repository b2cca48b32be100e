/*
 * Bottom sheet built from the payment sheet layout that keeps the given callback as its result
 * listener. When the sheet leaves the window it blanks the card number, email, CVC and expiration
 * fields, so a later attach starts with empty inputs.
 */
package payment;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import adapters.CentPurchaseItem;

import app.payment.PaymentRequest;

import com.torbenex.live.R;
import com.torbenex.live.features.customview.creditcard.CreditCardEditText;

import features.cents.payment.PurchaseItemCallback;

import hl.i_2;

import sheet.ContentBottomSheet;

public final class PaymentSheetView extends ContentBottomSheet {
   public static final int DEFAULT_INDEX = 0;
   public final OnResultListener listener;

   public PaymentSheetView(Context context, PurchaseItemCallback callback) {
      super(context, R.layout.layout_payment_sheet);
      i_2.f(context, "context");
      // The callback is stored as an OnResultListener, so PurchaseItemCallback must be usable as
      // that type.
      this.listener = callback;
   }

   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      CreditCardEditText cardField = (CreditCardEditText)this.findViewById(R.id.creditCardEditText);
      if (cardField != null) {
         cardField.setText("");
      }

      EditText emailField = (EditText)this.findViewById(R.id.emailTextView);
      if (emailField != null) {
         emailField.setText("");
      }

      cardField = (CreditCardEditText)this.findViewById(R.id.cvc_edit_text);
      if (cardField != null) {
         cardField.setText("");
      }

      // Like the CVC field, the expiration view is cast to CreditCardEditText before being held as
      // a TextView, so it must be that type in the layout or the cast throws.
      TextView expirationField = (CreditCardEditText)this.findViewById(R.id.expirationEditText);
      if (expirationField != null) {
         expirationField.setText("");
      }

   }

   public interface OnResultListener {
      void onResult(CentPurchaseItem purchaseItem, PaymentRequest request);
   }
}
