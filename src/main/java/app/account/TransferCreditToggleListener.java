/*
 * Relays a boolean to the credit-transfer activity's updateProgress and passes null as its first
 * argument. TransferCreditClickListener hands it to transferCredit.
 */
package app.account;

import com.torbenex.live.features.myaccount.TransferCreditActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TransferCreditToggleListener extends Lambda implements Function1 {
    public final TransferCreditActivity activity;

    public TransferCreditToggleListener(TransferCreditActivity transferCreditActivity) {
        super(1);
        this.activity = transferCreditActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is unboxed here, so a null Boolean throws NullPointerException.
        this.activity.updateProgress(null, ((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
