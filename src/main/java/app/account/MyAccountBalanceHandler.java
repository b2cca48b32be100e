/*
 * Handles a wallet-or-error result for the account screen. An error becomes a short toast, and a
 * wallet fills two header text views with today's spending and the balance, each shown as a cent
 * amount. Both arguments arrive as Objects through Function2 and are cast to Wallet and
 * SmartError. The error is checked first, so a call that carries both shows only the toast.
 */
package app.account;

import android.widget.TextView;
import android.widget.Toast;

import app.error.SmartError;
import app.model3.Wallet;
import app.ui.binding.MyAccountBinding;

import com.torbenex.live.features.myaccount.MyAccountActivity;

import java.net.UnknownHostException;
import java.text.NumberFormat;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Built with arity two to match Function2. It keeps the activity whose context and binding it
 * writes to.
 */
public final class MyAccountBalanceHandler extends Lambda implements Function2 {
    public final MyAccountActivity activity;

    public MyAccountBalanceHandler(MyAccountActivity myAccountActivity) {
        super(2);
        this.activity = myAccountActivity;
    }

    // Shows the error as a toast, or the wallet's spending and balance.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Wallet wallet = (Wallet) obj;
        SmartError smartError = (SmartError) obj2;
        if (smartError != null) {
            MyAccountActivity myAccountActivity = this.activity;
            int i = MyAccountActivity.DEFAULT_INDEX;
            myAccountActivity.getClass();
            // A failed host-name lookup is shown as a fixed no-connection text. Any other error
            // uses its own message, and when that message is null no toast appears at all.
            String str = smartError.error instanceof UnknownHostException ? "No internet connection" : smartError.message;
            if (str != null) {
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(myAccountActivity, str, 0).show();
            }
        } else {
            MyAccountActivity myAccountActivity2 = this.activity;
            int i2 = MyAccountActivity.DEFAULT_INDEX;
            // When there is neither an error nor a wallet, nothing on screen changes.
            if (wallet != null) {
                TextView textView = (TextView) ((MyAccountBinding) myAccountActivity2.getBinding()).accountHead.fourthChild;
                StringBuilder f = new StringBuilder("Today's spent: \u00a2");
                // Locale.US keeps the grouping fixed whatever the device locale is. A today_spent
                // of 1234.5 becomes "Today's spent: ¢1,234.5 CENTS".
                f.append(NumberFormat.getNumberInstance(Locale.US).format(wallet.getToday_spent()));
                f.append(" CENTS");
                textView.setText(f.toString());
                TextView textView2 = (TextView) ((MyAccountBinding) myAccountActivity2.getBinding()).accountHead.firstChild;
                StringBuilder e = new StringBuilder().append('\u00a2');
                // The balance uses the same format without a label, so 25000 renders as "¢25,000
                // CENTS".
                e.append(NumberFormat.getNumberInstance(Locale.US).format(wallet.getBalance()));
                e.append(" CENTS");
                textView2.setText(e.toString());
            } else {
                myAccountActivity2.getClass();
            }
        }
        return Unit.INSTANCE;
    }
}
