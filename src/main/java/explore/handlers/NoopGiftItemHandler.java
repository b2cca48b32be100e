/*
 * Two-argument gift item callback that casts its view and item arguments and otherwise does
 * nothing. The single shared INSTANCE can be passed wherever a gift item handler with no action is
 * needed.
 */
package explore.handlers;

import android.view.View;

import app.leaderboard.GiftStoreItem;

public final class NoopGiftItemHandler extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function2 {
    public static final NoopGiftItemHandler INSTANCE = new NoopGiftItemHandler();

    public NoopGiftItemHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object viewArg, Object itemArg) {
        View view = (View) viewArg;
        GiftStoreItem item = (GiftStoreItem) itemArg;
        hl.i_2.f(view, "view");
        hl.i_2.f(item, "item");
        return vk.k_2.a;
    }
}
