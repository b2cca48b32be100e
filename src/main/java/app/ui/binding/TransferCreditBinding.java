/*
 * Collects the credit-transfer screen's views so its activity can read and write them through
 * fields: the username, amount, PIN and one-time-code inputs, the balance text, the notify box and
 * the transfer button. The caller supplies each view, and getRoot returns the CoordinatorLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;

/** View binding of activity_credit_transfer.xml. */
public final class TransferCreditBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final EditText amountTextInput;

    public final TextView availableBalance;

    /**
     * A TextView rather than a Button, so the click listener is attached to a plain text view.
     */
    public final TextView btnGetMyPin;

    public final LinearLayout otpLayout;

    public final TextView otpText;

    public final EditText otpTextInput;

    public final EditText pinTextInput;

    public final MaterialCheckBox notifyCheckBox;

    public final MaterialToolbar toolbar;

    public final AppCompatButton transferButton;

    public final EditText usernameTextInput;

    /**
     * The four EditText parameters (amount, OTP, PIN, username) and the three TextView ones are
     * matched only by position. Passing them in another order compiles but routes input to the
     * wrong field.
     */
    public TransferCreditBinding(CoordinatorLayout rootView, EditText amountTextInput, TextView availableBalance, TextView btnGetMyPin, LinearLayout otpLayout, TextView otpText, EditText otpTextInput, EditText pinTextInput, MaterialCheckBox notifyCheckBox, MaterialToolbar toolbar, AppCompatButton transferButton, EditText usernameTextInput) {
        this.rootView = rootView;
        this.amountTextInput = amountTextInput;
        this.availableBalance = availableBalance;
        this.btnGetMyPin = btnGetMyPin;
        this.otpLayout = otpLayout;
        this.otpText = otpText;
        this.otpTextInput = otpTextInput;
        this.pinTextInput = pinTextInput;
        this.notifyCheckBox = notifyCheckBox;
        this.toolbar = toolbar;
        this.transferButton = transferButton;
        this.usernameTextInput = usernameTextInput;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
