/*
 * Opens the credit-transfer screen when the view it receives is clicked. It goes through
 * ActivityLauncher, with the account activity as the starting context.
 */
package app.account;

import android.view.View;

import com.torbenex.live.features.myaccount.MyAccountActivity;
import com.torbenex.live.features.myaccount.TransferCreditActivity;

import navigation.ActivityLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class OpenTransferCreditClickListener extends Lambda implements Function1 {
    public final MyAccountActivity activity;

    public OpenTransferCreditClickListener(MyAccountActivity myAccountActivity) {
        super(1);
        this.activity = myAccountActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // Throws if the clicked view is null. The view is otherwise not used.
        Intrinsics.checkNotNullParameter(view, "it");
        // The target is passed as a Kotlin class, and the false flag is forwarded unchanged.
        ActivityLauncher.launch(this.activity, Reflection.getOrCreateKotlinClass(TransferCreditActivity.class), false);
        return Unit.INSTANCE;
    }
}
