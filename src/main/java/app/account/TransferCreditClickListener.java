/*
 * Validates the credit-transfer form when the submit view is clicked, and only if every check
 * passes does it hand the values to the user view model's transferCredit. The checks run in a
 * fixed order: username, amount present, amount parses, amount against the activity's balance,
 * then pin. The first failure stops the chain, marking that field with an error and focusing it,
 * or showing a dialog for the balance check. Progress and the reply come back through a
 * TransferCreditToggleListener and a TransferCreditResultHandler bound to the same activity.
 */
package app.account;

import android.view.View;
import android.widget.EditText;

import app.ui.binding.TransferCreditBinding;
import app.ui.common.SimpleDialogFragment;

import com.torbenex.live.features.myaccount.TransferCreditActivity;
import com.torbenex.live.features.user.viewmodel.UserViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TransferCreditClickListener extends Lambda implements Function1 {
    public final TransferCreditActivity activity;

    public TransferCreditClickListener(TransferCreditActivity transferCreditActivity) {
        super(1);
        this.activity = transferCreditActivity;
    }

    // Validates username, amount and pin, then starts the transfer.
    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        TransferCreditActivity transferCreditActivity = this.activity;
        int i = TransferCreditActivity.DEFAULT_CODE;
        // The username and the checkbox state are read before any validation and reused in the
        // final call.
        String obj2 = ((TransferCreditBinding) transferCreditActivity.getBinding()).usernameTextInput.getText().toString();
        boolean isChecked = ((TransferCreditBinding) this.activity.getBinding()).notifyCheckBox.isChecked();
        TransferCreditActivity transferCreditActivity2 = this.activity;
        EditText textInputEditText = ((TransferCreditBinding) transferCreditActivity2.getBinding()).usernameTextInput;
        Intrinsics.checkNotNullExpressionValue(textInputEditText, "views.usernameTextInput");
        // validateRequired decides what counts as filled. A rejected field gets an inline error
        // and focus, and nothing after it runs.
        if (!transferCreditActivity2.validateRequired(textInputEditText)) {
            ((TransferCreditBinding) this.activity.getBinding()).usernameTextInput.setError("Username is required");
            ((TransferCreditBinding) this.activity.getBinding()).usernameTextInput.requestFocus();
        } else {
            TransferCreditActivity transferCreditActivity3 = this.activity;
            EditText textInputEditText2 = ((TransferCreditBinding) transferCreditActivity3.getBinding()).amountTextInput;
            Intrinsics.checkNotNullExpressionValue(textInputEditText2, "views.amountTextInput");
            if (!transferCreditActivity3.validateRequired(textInputEditText2)) {
                ((TransferCreditBinding) this.activity.getBinding()).amountTextInput.setError("Amount is required");
                ((TransferCreditBinding) this.activity.getBinding()).amountTextInput.requestFocus();
            } else {
                double parseDouble;
                try {
                    // Double.parseDouble trims surrounding whitespace, so " 12.5 " parses to 12.5.
                    // Inputs such as "12,5" or "abc" throw and are reported as invalid.
                    parseDouble = Double.parseDouble(((TransferCreditBinding) this.activity.getBinding()).amountTextInput.getText().toString());
                } catch (NumberFormatException e) {
                    ((TransferCreditBinding) this.activity.getBinding()).amountTextInput.setError("Amount is invalid");
                    ((TransferCreditBinding) this.activity.getBinding()).amountTextInput.requestFocus();
                    // Returns early because parseDouble would otherwise have no value for the
                    // checks below.
                    return Unit.INSTANCE;
                }
                TransferCreditActivity transferCreditActivity4 = this.activity;
                double d = transferCreditActivity4.balance;
                // Only amounts strictly above the balance are refused. With a balance of 50.0, an
                // amount of 50 passes, while 75 shows "Amount should be less than 50.0", with the
                // double appended in Java's default form.
                if (d < parseDouble) {
                    StringBuilder f = new StringBuilder("Amount should be less than ");
                    f.append(transferCreditActivity4.balance);
                    new SimpleDialogFragment(com.torbenex.live.R.drawable.ic_error, "Oops!!", f.toString(), "OK", 16).showIn(transferCreditActivity4);
                } else {
                    TransferCreditActivity transferCreditActivity5 = this.activity;
                    EditText textInputEditText3 = ((TransferCreditBinding) transferCreditActivity5.getBinding()).pinTextInput;
                    Intrinsics.checkNotNullExpressionValue(textInputEditText3, "views.pinTextInput");
                    // The pin is checked last, only after the amount has passed the balance check.
                    if (transferCreditActivity5.validateRequired(textInputEditText3)) {
                        String obj3 = ((TransferCreditBinding) this.activity.getBinding()).pinTextInput.getText().toString();
                        // The text of the OTP field is passed as the note argument. It is an empty
                        // string when that field was never filled.
                        String note = ((TransferCreditBinding) this.activity.getBinding()).otpTextInput.getText().toString();
                        UserViewModel userViewModel = (UserViewModel) this.activity.viewModel$delegate.getValue();
                        Function1 transferCreditToggleListener = new TransferCreditToggleListener(this.activity);
                        Function2 transferCreditResultHandler = new TransferCreditResultHandler(this.activity);
                        userViewModel.getClass();
                        Intrinsics.checkNotNullParameter(obj2, "username");
                        Intrinsics.checkNotNullParameter(obj3, "pin");
                        // The toggle listener drives the activity's progress display, and the
                        // result handler receives the outcome. The checkbox state is boxed as a
                        // Boolean.
                        userViewModel.transferCredit(transferCreditToggleListener, obj2, parseDouble, obj3, note, Boolean.valueOf(isChecked), transferCreditResultHandler);
                    } else {
                        ((TransferCreditBinding) this.activity.getBinding()).pinTextInput.setError("Pin is required");
                        ((TransferCreditBinding) this.activity.getBinding()).pinTextInput.requestFocus();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
