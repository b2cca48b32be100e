/*
 * Click handler on the settings screen that opens the change-security screen through
 * ActivityLauncher.
 */
package app.settings;

import android.view.View;

import com.torbenex.live.features.settings.ChangeSecurityActivity;
import com.torbenex.live.features.settings.SettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import navigation.ActivityLauncher;

public final class OpenChangeSecurityAction extends Lambda implements Function1 {
    public final SettingActivity activity;

    @Override
    public final Object invoke(Object view) {
        // The view is required to be non-null but plays no other part.
        Intrinsics.checkNotNullParameter((View) view, "it");
        // ChangeSecurityActivity goes to ActivityLauncher as a Kotlin class, with the same false
        // flag as the other settings actions.
        ActivityLauncher.launch(this.activity,
                Reflection.getOrCreateKotlinClass(ChangeSecurityActivity.class), false);
        return Unit.INSTANCE;
    }

    public OpenChangeSecurityAction(SettingActivity activity) {
        super(1);
        this.activity = activity;
    }
}
