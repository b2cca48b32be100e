/*
 * Relays a boolean to the account activity's updateProgress and passes null as its first argument.
 */
package app.account;

import com.torbenex.live.features.myaccount.MyAccountActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MyAccountToggleListener extends Lambda implements Function1 {
    public final MyAccountActivity activity;

    public MyAccountToggleListener(MyAccountActivity myAccountActivity) {
        super(1);
        this.activity = myAccountActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is unboxed here, so a null Boolean throws NullPointerException.
        this.activity.updateProgress(null, ((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
