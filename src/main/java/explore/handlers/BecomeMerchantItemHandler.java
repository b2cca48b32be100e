/*
 * Row-tap callback for a merchant request list. It passes the tapped view and its
 * MerchantRequestItem to the activity's static showRequestSheet, which opens the sheet for that
 * item.
 */
package explore.handlers;

import android.view.View;

import app.leaderboard.MerchantRequestItem;
import com.torbenex.live.features.explore.activity.BecomeMerchantActivity;

public final class BecomeMerchantItemHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final BecomeMerchantActivity activity;

    public BecomeMerchantItemHandler(BecomeMerchantActivity becomeMerchantActivity) {
        super(2);
        this.activity = becomeMerchantActivity;
    }

    @Override
    public final Object invoke(Object view, Object merchantRequestItem) {
        View view2 = (View) view;
        MerchantRequestItem merchantRequestItem2 = (MerchantRequestItem) merchantRequestItem;
        hl.i_2.f(view2, "view");
        hl.i_2.f(merchantRequestItem2, "item");
        // The activity is the first argument because showRequestSheet is static rather than an
        // instance method.
        BecomeMerchantActivity.showRequestSheet(this.activity, view2, merchantRequestItem2);
        return vk.k_2.a;
    }
}
