/*
 * Bound reference to GiftStoreActivity.onLongPressed. On a long press of a gift store row, it
 * copies that item's gift name through the activity. The pressed view is received but not
 * otherwise used.
 */
package explore.handlers;

import android.view.View;

import app.leaderboard.GiftStoreItem;
import com.torbenex.live.features.explore.activity.GiftStoreActivity;

public final class GiftStoreLongPressReference extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public GiftStoreLongPressReference(Object obj) {
        // Arity 2, the activity as bound receiver, and the method name and signature that identify
        // the reference.
        super(2, obj, GiftStoreActivity.class, "onLongPressed", "onLongPressed(Landroid/view/View;Lcom/torbenex/live/features/explore/adapter/GiftStoreItem;)V", 0);
    }

    @Override
    public final Object invoke(Object view, Object giftStoreItem) {
        View view2 = (View) view;
        GiftStoreItem giftStoreItem2 = (GiftStoreItem) giftStoreItem;
        hl.i_2.f(view2, "p0");
        hl.i_2.f(giftStoreItem2, "p1");
        ((GiftStoreActivity) this.receiver).copyGiftName(giftStoreItem2);
        return vk.k_2.a;
    }
}
