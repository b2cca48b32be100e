/*
 * Applies the outcome of a credit transfer to the transfer screen. An error always wins and is
 * passed to the activity's showError with a fixed title. Otherwise the reply's send_otp flag
 * chooses between two branches: one resets the form and reports the new balance in a dialog, the
 * other reveals the OTP prompt. When both arguments are null, nothing happens.
 */
package app.account;

import app.error.SmartError;
import app.model3.OtpMessage;
import app.ui.binding.TransferCreditBinding;
import app.ui.common.SimpleDialogFragment;

import com.torbenex.live.features.myaccount.TransferCreditActivity;

import java.text.NumberFormat;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TransferCreditResultHandler extends Lambda implements Function2 {
    public final TransferCreditActivity activity;

    public TransferCreditResultHandler(TransferCreditActivity transferCreditActivity) {
        super(2);
        this.activity = transferCreditActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OtpMessage otpMessage = (OtpMessage) obj;
        SmartError smartError = (SmartError) obj2;
        if (smartError != null) {
            TransferCreditActivity.showError(this.activity, smartError, "Transfer Credit");
        } else if (otpMessage != null) {
            if (otpMessage.getSend_otp()) {
                // Clears the form, shows the new balance and hides the OTP prompt.
                TransferCreditActivity transferCreditActivity2 = this.activity;
                int i2 = TransferCreditActivity.DEFAULT_CODE;
                ((TransferCreditBinding) transferCreditActivity2.getBinding()).usernameTextInput.setText("");
                ((TransferCreditBinding) transferCreditActivity2.getBinding()).amountTextInput.setText("");
                ((TransferCreditBinding) transferCreditActivity2.getBinding()).pinTextInput.setText("");
                ((TransferCreditBinding) transferCreditActivity2.getBinding()).otpTextInput.setText("");
                // Formatting uses Locale.US grouping, so a balance of 1500 shows as "Your
                // available account balance is 1,500 Cent".
                String format = NumberFormat.getNumberInstance(Locale.US).format(otpMessage.getBalance());
                ((TransferCreditBinding) transferCreditActivity2.getBinding()).availableBalance.setText("Your available account balance is " + format + " Cent");
                String message = otpMessage.getMessage();
                // A null reply message falls back to a fixed success text for the dialog.
                if (message == null) {
                    message = "Credit transfer successfully";
                }
                // The dialog is shown first, and then the OTP row is set to visibility 8, which is
                // View.GONE, so it takes no space in the layout.
                new SimpleDialogFragment(com.torbenex.live.R.drawable.ic_successfull_popup, "Transfer Credit", message, "OK", 16).showIn(transferCreditActivity2);
                ((TransferCreditBinding) transferCreditActivity2.getBinding()).otpLayout.setVisibility(8);
            } else {
                // Shows the OTP prompt with the received code.
                TransferCreditActivity transferCreditActivity = this.activity;
                // The code is concatenated as it is, so a null otp would display as the text
                // "null". The visibility value 0 below is View.VISIBLE.
                String otp = otpMessage.getOtp();
                int i = TransferCreditActivity.DEFAULT_CODE;
                ((TransferCreditBinding) transferCreditActivity.getBinding()).otpLayout.setVisibility(0);
                ((TransferCreditBinding) transferCreditActivity.getBinding()).otpText.setText("For security please type the OTP: " + otp);
            }
        }
        return Unit.INSTANCE;
    }
}
