package app.leaderboard;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenex.live.R;

import adapter.GridSpacingDecoration;
import java.util.List;

/**
 * Creates the list adapter for a RecyclerView and replaces its items. fastAdapter is null until
 * setupRecycler runs, so setItems must be called after it.
 */
public final class AdapterSetup {
    public ui.a_2 fastAdapter;
    // kind of list this instance serves; every kind is set up the same way
    public final int mode;

    public AdapterSetup(int mode) {
        this.mode = mode;
    }

    public final void setupRecycler(Bundle savedInstanceState, RecyclerView recycler) {
        switch (mode) {
            case 0: {
                ui.b_2 itemAdapter = new ui.b_2<>();

                fastAdapter = new ui.a_2<>(itemAdapter);
                recycler.getContext();
                recycler.setLayoutManager(new LinearLayoutManager(1));
                recycler.setAdapter(fastAdapter);
                // The spacing comes from R.dimen.recycler_spacing and is cut to whole pixels by
                // the int cast. For example, 12.75 becomes 12.
                int grid_spacing = (int) aj.e_2.k(recycler.getContext(), R.dimen.recycler_spacing);
                recycler.g(new GridSpacingDecoration(1, grid_spacing));
                ti.b_2.V(fastAdapter, savedInstanceState);
                return;
            }
            default: {
                ui.b_2 itemAdapter = new ui.b_2<>();

                fastAdapter = new ui.a_2<>(itemAdapter);
                recycler.getContext();
                recycler.setLayoutManager(new LinearLayoutManager(1));
                recycler.setAdapter(fastAdapter);
                int grid_spacing = (int) aj.e_2.k(recycler.getContext(), R.dimen.recycler_spacing);
                recycler.g(new GridSpacingDecoration(1, grid_spacing));
                ti.b_2.V(fastAdapter, savedInstanceState);
                return;
            }
        }
    }

    public final void setItems(List merchants) {
        switch (mode) {
            case 0: {
                // Every mode hands the list over in the same way. Calling this before
                // setupRecycler throws a NullPointerException.
                fastAdapter.W(merchants);
                return;
            }
            default: {
                fastAdapter.W(merchants);
                return;
            }
        }
    }
}
