/*
 * Function reference bound to a GiftStoreActivity receiver. Each call with a view and a gift item
 * copies that item's gift name through the receiver.
 */
package explore.handlers;

import android.view.View;

import com.torbenex.live.features.explore.activity.GiftStoreActivity;

import app.leaderboard.GiftStoreItem;

public final class GiftStoreLongPressHandler
        extends kotlin.jvm.internal.FunctionReferenceImpl
        implements kotlin.jvm.functions.Function2 {
    /**
     * The receiver must be a GiftStoreActivity, since invoke casts it to one. The view argument is
     * passed to a check but is not otherwise used.
     */
    public GiftStoreLongPressHandler(Object receiver) {
        super(2, receiver, GiftStoreActivity.class, "onLongPressed", "onLongPressed(Landroid/view/View;Lcom/torbenex/live/features/explore/adapter/GiftStoreItem;)V", 0);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        View view = (View) first;
        GiftStoreItem item = (GiftStoreItem) second;
        hl.i_2.f(view, "p0");
        hl.i_2.f(item, "p1");
        ((GiftStoreActivity) this.receiver).copyGiftName(item);
        return vk.k_2.a;
    }
}
