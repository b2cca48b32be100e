/*
 * One-argument callback that puts a gift list into the activity's search results grid, replacing
 * the backing ItemAdapter's whole list.
 */
package explore.handlers;

import com.torbenex.live.features.explore.activity.GiftStoreActivity;

import java.util.List;

import app.leaderboard.GridListPage;

public final class GiftStoreSearchHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final GiftStoreActivity activity;

    public GiftStoreSearchHandler(GiftStoreActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object giftsArg) {
        List gifts = (List) giftsArg;
        GridListPage adapter = activity.searchAdapter;
        // Both the search adapter and its inner ItemAdapter must exist. If either is missing, the
        // call ends with an exception before the list changes.
        if (adapter == null) {
            hl.i_2.l("searchAdapter");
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
