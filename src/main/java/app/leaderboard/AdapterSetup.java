/*
 * Wires a RecyclerView to a FastAdapter list and later fills it with items. setupRecycler creates
 * the adapter, gives the recycler a vertical list layout and spacing, and restores saved adapter
 * state from the bundle under an empty key prefix. setItems then replaces the rows shown.
 * setupRecycler must run first, because setItems uses the fastAdapter field it assigns.
 */
package app.leaderboard;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenex.live.R;

import adapter.GridSpacingDecoration;
import java.util.List;

public final class AdapterSetup {
    /**
     * Null until setupRecycler runs, so calling setItems before that throws NullPointerException.
     */
    public com.mikepenz.fastadapter.adapters.FastItemAdapter fastAdapter;
    // kind of list this instance serves; every kind is set up the same way
    public final int mode;

    public AdapterSetup(int mode) {
        this.mode = mode;
    }

    public final void setupRecycler(Bundle savedInstanceState, RecyclerView recycler) {
        switch (mode) {
            case 0: {
                com.mikepenz.fastadapter.adapters.ItemAdapter itemAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();

                fastAdapter = new com.mikepenz.fastadapter.adapters.FastItemAdapter<>(itemAdapter);
                recycler.getContext();
                // Orientation 1 is RecyclerView.VERTICAL, and false keeps the normal top-to-bottom
                // order.
                recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext(), 1, false));
                recycler.setAdapter(fastAdapter);
                // getDimension returns pixels as a float, and the cast drops the fraction, so 8.75
                // becomes 8.
                int grid_spacing = (int) recycler.getContext().getResources().getDimension(R.dimen.recycler_spacing);
                // Each call adds another decoration, so running setupRecycler twice on one
                // recycler stacks the spacing.
                recycler.addItemDecoration(new GridSpacingDecoration(1, grid_spacing));
                fastAdapter.withSavedInstanceState(savedInstanceState, "");
                return;
            }
            default: {
                com.mikepenz.fastadapter.adapters.ItemAdapter itemAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();

                fastAdapter = new com.mikepenz.fastadapter.adapters.FastItemAdapter<>(itemAdapter);
                recycler.getContext();
                recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext(), 1, false));
                recycler.setAdapter(fastAdapter);
                int grid_spacing = (int) recycler.getContext().getResources().getDimension(R.dimen.recycler_spacing);
                recycler.addItemDecoration(new GridSpacingDecoration(1, grid_spacing));
                fastAdapter.withSavedInstanceState(savedInstanceState, "");
                return;
            }
        }
    }

    public final void setItems(List merchants) {
        switch (mode) {
            case 0: {
                // Replaces all current rows with the given items.
                fastAdapter.set(merchants);
                return;
            }
            default: {
                fastAdapter.set(merchants);
                return;
            }
        }
    }
}
