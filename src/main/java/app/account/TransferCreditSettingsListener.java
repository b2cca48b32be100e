/*
 * Opens the settings screen when the view it receives is clicked. It goes through
 * ActivityLauncher, with the credit-transfer activity as the starting context.
 */
package app.account;

import android.view.View;

import com.torbenex.live.features.myaccount.TransferCreditActivity;
import com.torbenex.live.features.settings.SettingActivity;

import navigation.ActivityLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class TransferCreditSettingsListener extends Lambda implements Function1 {
    public final TransferCreditActivity activity;

    public TransferCreditSettingsListener(TransferCreditActivity transferCreditActivity) {
        super(1);
        this.activity = transferCreditActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // Throws if the clicked view is null. The view is otherwise not used.
        Intrinsics.checkNotNullParameter(view, "it");
        // The target is passed as a Kotlin class, and the false flag is forwarded unchanged.
        ActivityLauncher.launch(this.activity, Reflection.getOrCreateKotlinClass(SettingActivity.class), false);
        return Unit.INSTANCE;
    }
}
