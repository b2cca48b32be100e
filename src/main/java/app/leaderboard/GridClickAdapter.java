/*
 * Adapts a two-argument click callback to the four-argument click listener that FastAdapter
 * expects for the gift grid, dropping the adapter and position arguments. GridListPage installs it
 * on its grid adapter.
 */
package app.leaderboard;

import android.view.View;

import com.mikepenz.fastadapter.IAdapter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class GridClickAdapter extends kotlin.jvm.internal.Lambda<Boolean> implements Function4<View, IAdapter<GiftStoreItem>, GiftStoreItem, Integer, Boolean> {
    public final Function2<View, GiftStoreItem, kotlin.Unit> clickListener;


    @Override
    public final Boolean invoke(View viewArg, IAdapter<GiftStoreItem> adapterArg, GiftStoreItem itemArg, Integer positionArg) {
        View view = (View) viewArg;
        IAdapter fastAdapter = (IAdapter) adapterArg;
        GiftStoreItem item = (GiftStoreItem) itemArg;
        ((Number) positionArg).intValue();
        this.clickListener.invoke(view, item);
        // Returning false reports the click as not consumed, so the adapter's own click handling
        // still runs.
        return Boolean.FALSE;
    }

    public GridClickAdapter(Function2<? super View, ? super GiftStoreItem, kotlin.Unit> clickListener) {
        // The arity passed to Lambda is 4, matching the four parameters of invoke.
        super(4);
        this.clickListener = (Function2<View, GiftStoreItem, kotlin.Unit>) clickListener;
    }


}
