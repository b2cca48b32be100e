/*
 * One-argument callback that puts a new gift list into the activity's main gifts grid by replacing
 * the backing ItemAdapter's list.
 */
package explore.handlers;

import com.torbenex.live.features.explore.activity.GiftStoreActivity;

import java.util.List;

import app.leaderboard.GridListPage;

public final class GiftStoreGiftsHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final GiftStoreActivity activity;

    public GiftStoreGiftsHandler(GiftStoreActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object giftsArg) {
        List gifts = (List) giftsArg;
        GridListPage adapter = activity.giftsAdapter;
        // Both the grid adapter and its inner ItemAdapter must exist. If either is missing, the
        // call ends with an exception and the grid stays as it was.
        if (adapter == null) {
            hl.i_2.l("giftsAdapter");
            throw null;
        }
        hl.i_2.e(gifts, "gifts");
        com.mikepenz.fastadapter.adapters.ItemAdapter itemAdapter = adapter.itemAdapter;
        if ((itemAdapter == null)) {
            hl.i_2.l("itemAdapter");
            throw null;
        }
        itemAdapter.setNewList(gifts, false);
        return vk.k_2.a;
    }
}
