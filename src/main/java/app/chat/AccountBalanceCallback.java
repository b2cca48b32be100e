/*
 * Shows the result of an account balance request: an error goes to the owning fragment's error
 * display, and otherwise the balance is formatted and shown in a one-button dialog.
 */
package app.chat;

import app.error.SmartError;
import app.ui.common.SimpleDialogFragment;
import java.text.NumberFormat;
import java.util.Locale;

public final class AccountBalanceCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final ChatFragment owner;

    @Override
    public final Object invoke(Object object, Object object2) {
        Number balance = (Double) object;
        SmartError error = (SmartError) object2;
        if (error != null) {
            ChatFragment.showError(this.owner, error);
        } else {
            String formatted = null;
            try {
                // A null balance is formatted as zero. US number formatting groups thousands with
                // commas and keeps up to three fraction digits, so 1234.5678 becomes 1,234.568.
                formatted = NumberFormat.getNumberInstance(Locale.US).format(balance == null ? Float.valueOf(0.0F) : balance);
            } catch (Throwable e) {
                // formatting failure falls back to the default text below
            }
            String text = formatted == null ? "\u00a20" : formatted;
            new SimpleDialogFragment(com.torbenex.live.R.drawable.ic_dollar, "Account Balance",
                    "Your current account balance is \u00a2" + text + " CENTS", "OK", 16)
                    .showIn(this.owner);
        }
        return vk.k_2.a;
    }

    public AccountBalanceCallback(ChatFragment chatFragment) {
        super(2);
        this.owner = chatFragment;
    }
}
