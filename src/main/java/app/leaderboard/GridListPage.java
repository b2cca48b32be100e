/*
 * Builds a four-column grid of GiftStoreItem cells in a RecyclerView and feeds it new lists. setup
 * must run before submitList. It creates the item adapter and the FastAdapter wrapping it, and
 * attaches them with a grid layout and matching spacing. It then restores saved adapter state and,
 * when a click callback was given, installs a GridClickAdapter. submitList replaces the item
 * adapter's contents.
 */
package app.leaderboard;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenex.live.R;

import com.mikepenz.fastadapter.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import kotlin.jvm.functions.Function2;
import java.util.List;
import adapter.GridSpacingDecoration;

public final class GridListPage {
    public ItemAdapter<GiftStoreItem> itemAdapter;
    public FastItemAdapter gridAdapter;
    public final Function2<View, GiftStoreItem, kotlin.Unit> clickListener;

    public GridListPage(Function2<? super View, ? super GiftStoreItem, kotlin.Unit> clickListener) {
        this.clickListener = (Function2<View, GiftStoreItem, kotlin.Unit>) clickListener;
    }

    public final void setup(Bundle savedInstanceState, RecyclerView recyclerView) {
        // The same ItemAdapter is kept in the field for submitList and wrapped by the FastAdapter,
        // so items set through it appear in the grid.
        ItemAdapter itemAdapter = this.itemAdapter = new ItemAdapter<>();
        this.gridAdapter = new FastItemAdapter<>(itemAdapter);
            Context context = recyclerView.getContext();

            // The spacing comes from a dimension resource, truncated to whole pixels.
            int spacing = (int) context.getResources().getDimension(R.dimen.recycler_spacing);
            recyclerView.getContext();
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 4);
            recyclerView.setLayoutManager(layoutManager);
            FastItemAdapter fastAdapter = this.gridAdapter;
            if (fastAdapter == null) {
                hl.i_2.l("fastAdapter");
                throw null;
            }

            recyclerView.setAdapter((RecyclerView.Adapter) fastAdapter);
            // The decoration's column count of 4 matches the layout manager's span count, so
            // spacing is worked out per column consistently.
            recyclerView.addItemDecoration(
                    new GridSpacingDecoration(4, spacing));
            fastAdapter = this.gridAdapter;
            if (fastAdapter == null) {
                hl.i_2.l("fastAdapter");
                throw null;
            }

            fastAdapter.withSavedInstanceState(savedInstanceState, "");

            // With no callback, no click listener is set, and taps on cells do nothing here.
            Function2<View, GiftStoreItem, kotlin.Unit> listener = clickListener;
            if (listener != null) {
                FastItemAdapter clickAdapter = gridAdapter;

                if (clickAdapter == null) {
                    hl.i_2.l("fastAdapter");
                    throw null;
                } else{
                    clickAdapter.setOnClickListener(new GridClickAdapter(listener));
                }
            }
    }

    /** Shows list in place of the cells shown so far. */
    public final void submitList(List<GiftStoreItem> list) {
        // Throws NullPointerException if setup has not run yet, because itemAdapter is still null.
        itemAdapter.set(list);
    }
}
