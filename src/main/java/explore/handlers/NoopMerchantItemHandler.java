/*
 * Two-argument merchant item callback that casts its view and item arguments and otherwise does
 * nothing. Arguments of the wrong type fail the casts, and one shared INSTANCE serves every
 * caller.
 */
package explore.handlers;

import android.view.View;

import app.leaderboard.MerchantItem;

public final class NoopMerchantItemHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final NoopMerchantItemHandler INSTANCE = new NoopMerchantItemHandler();

    public NoopMerchantItemHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object viewArg, Object itemArg) {
        View view = (View) viewArg;
        MerchantItem item = (MerchantItem) itemArg;
        hl.i_2.f(view, "view");
        hl.i_2.f(item, "item");
        return vk.k_2.a;
    }
}
