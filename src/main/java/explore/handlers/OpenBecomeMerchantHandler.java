/*
 * Click callback that starts BecomeMerchantActivity from the MerchantPanelActivity.
 * MerchantUpdateHandler attaches it to the request badge.
 */
package explore.handlers;

import android.view.View;

import com.torbenex.live.features.explore.activity.BecomeMerchantActivity;
import com.torbenex.live.features.explore.activity.MerchantPanelActivity;

import navigation.ActivityLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class OpenBecomeMerchantHandler extends Lambda implements Function1 {
    public final MerchantPanelActivity activity;

    public OpenBecomeMerchantHandler(MerchantPanelActivity merchantPanelActivity) {
        super(1);
        this.activity = merchantPanelActivity;
    }

    @Override
    public final Object invoke(Object view) {
        // The clicked view is only checked for null; which view was clicked does not affect the
        // launch.
        Intrinsics.checkNotNullParameter((View) view, "it");
        ActivityLauncher.launch(this.activity, Reflection.getOrCreateKotlinClass(BecomeMerchantActivity.class), false);
        return Unit.INSTANCE;
    }
}
