package app.leaderboard;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenex.live.R;

import gl.p_2;
import adapter.GridSpacingDecoration;

/**
 * Four-column grid of GiftStoreItem cells with an optional click listener.
 */
public final class GridListPage {
    public ui.b_2<GiftStoreItem> itemAdapter;
    public ui.a_2 gridAdapter;
    public final p_2<View, GiftStoreItem, vk.k_2> clickListener;

    public GridListPage(p_2<? super View, ? super GiftStoreItem, vk.k_2> clickListener) {
        // Unchecked cast: the wildcard-typed listener is stored under the exact type.
        this.clickListener = (p_2<View, GiftStoreItem, vk.k_2>) clickListener;
    }

    public final void setup(Bundle savedInstanceState, RecyclerView recyclerView) {
        // Each call builds fresh adapters and replaces both fields.
        ui.b_2 itemAdapter = this.itemAdapter = new ui.b_2<>();
        this.gridAdapter = new ui.a_2<>(itemAdapter);
            Context context = recyclerView.getContext();

            int spacing = (int) aj.e_2.k(context, R.dimen.recycler_spacing);
            recyclerView.getContext();
            // The column count 4 must match the 4 passed to GridSpacingDecoration below.
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(4);
            recyclerView.setLayoutManager(layoutManager);
            ui.a_2 fastAdapter = this.gridAdapter;
            if (fastAdapter == null) {
                hl.i_2.l("fastAdapter");
                throw null;
            }

            recyclerView.setAdapter((RecyclerView.Adapter) fastAdapter);
            recyclerView.g(
                    new GridSpacingDecoration(4, spacing));
            fastAdapter = this.gridAdapter;
            if (fastAdapter == null) {
                hl.i_2.l("fastAdapter");
                throw null;
            }

            ti.b_2.V(fastAdapter, savedInstanceState);

            p_2<View, GiftStoreItem, vk.k_2> listener = clickListener;
            // Without a listener, m is left as the new adapter has it.
            if (listener != null) {
                ui.a_2 clickAdapter = gridAdapter;

                if (clickAdapter == null) {
                    hl.i_2.l("fastAdapter");
                    throw null;
                } else{
                    clickAdapter.m = new GridClickAdapter(listener);
                }
            }
    }

}
