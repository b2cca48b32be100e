package app.leaderboard;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.GridSpacingDecoration;
import app.mention2.PlaceholderItemDelegate;
import app.mention2.SimpleItemDelegate;
import app.people.PeopleSectionHelper;
import com.torbenex.live.R;
import gl.p_2;
import java.util.List;

/**
 * Holds one list adapter for a RecyclerView and picks the click handling by mode. setup must run
 * before setItems, because listAdapter exists only after setup.
 */
public final class ListPage {
    public ui.a_2 listAdapter;
    public final p_2<? super View, ? super ti.j_2<? extends RecyclerView.ViewHolder>, vk.k_2> clickListener;
    public int mode;
    
    /**
     * Takes mode as given. Mode 0 and values above 3 are reachable only through this constructor
     * or by assigning the public mode field later.
     */
    public ListPage(p_2<? super View, ? super ti.j_2<? extends RecyclerView.ViewHolder>, vk.k_2> listener, int mode){
        this.mode = mode;
        clickListener = listener;
    }

    // Only modes 2 and 3 are kept; anything else falls back to mode 1.
    public ListPage(int mode){
        // This constructor passes no listener, so setup never attaches any click hook for
        // instances made here.
        this(null,mode == 2 ? 2 : mode == 3 ? 3 : 1);
    }

    /**
     * Every branch does the same thing, so mode matters only in setup. Calling this before setup
     * leaves listAdapter null and ends in an exception.
     */
    public final void setItems(final List<ti.j_2<? extends RecyclerView.ViewHolder>> items){

        switch (mode){
            case 2: {
                ui.a_2 fastAdapter = listAdapter;
                if (fastAdapter == null) {
                    hl.i_2.l("fastAdapter");
                    throw null;
                } else {
                    fastAdapter.W(items);
                }
                return;
            }

            case 3: {
                ui.a_2 fastAdapter = listAdapter;
                if(fastAdapter == null){
                    hl.i_2.l("fastAdapter");
                    throw null;
                }else{
                    fastAdapter.W(items);
                }
                return;
            }
            case 1: {
                ui.a_2 fastAdapter = listAdapter;
                if(fastAdapter == null){
                    hl.i_2.l("fastAdapter");
                    throw null;
                }else{
                    fastAdapter.W(items);
                }
                return;
            }
            default: {
                ui.a_2 fastAdapter = listAdapter;
                if(fastAdapter == null){
                    hl.i_2.l("fastAdapter");
                    throw null;
                }else{
                    fastAdapter.W(items);
                }
                return;
            }
        }
    }

    /**
     * Each call builds new adapters and replaces listAdapter, so items set before a second call
     * are not carried over. savedInstanceState is null on first creation and is passed through
     * unchanged.
     */
    public final void setup(Bundle savedInstanceState, RecyclerView recyclerView){
        switch (mode){
            // Mode 0 wraps the listener in ListClickHook, which forwards clicks only for
            // BlockUserItem rows.
            case 0 : {
                ui.b_2<ti.j_2<? extends RecyclerView.ViewHolder>> itemAdapter = new ui.b_2<>();
                listAdapter = new ui.a_2<>(itemAdapter);
                recyclerView.getContext();
                RecyclerView.LayoutManager lm1 = new LinearLayoutManager(1);
                recyclerView.setLayoutManager(lm1);
                ui.a_2 fastAdapter = listAdapter;
                if (fastAdapter == null) {
                    hl.i_2.l("fastAdapter");
                    throw null;
                } else {
                    recyclerView.setAdapter(fastAdapter);
                    Context context = recyclerView.getContext();
                    int spacing = (int) aj.e_2.k(context, R.dimen.recycler_spacing);
                    // The first argument matches the column count: 1 for this single-column list,
                    // 4 in GridListPage.
                    recyclerView.g(
                            new GridSpacingDecoration(
                                    1, spacing));
                    ui.a_2 fastAdapter1 = listAdapter;
                    if (fastAdapter1 == null) {
                        hl.i_2.l("fastAdapter");
                        throw null;
                    } else {
                        ti.b_2.V(fastAdapter1, savedInstanceState);
                        // Without a listener, no hook is attached in this mode.
                        if (clickListener != null) {
                            ui.a_2 fastAdapter2 = listAdapter;
                            if (fastAdapter2 == null) {
                                hl.i_2.l("fastAdapter");
                                throw null;
                            } else {
                                fastAdapter2.I(
                                        new ListClickHook(clickListener)
                                );
                            }
                        }
                        return;
                    }
                }
            }

            // Mode 2 attaches PlaceholderItemDelegate. The listener only decides whether it is
            // attached; the listener itself is not passed to it.
            case 2 : {
                ui.b_2<ti.j_2<? extends RecyclerView.ViewHolder>> itemAdapter = new ui.b_2<>();
                listAdapter = new ui.a_2<>(itemAdapter);
                recyclerView.getContext();
                RecyclerView.LayoutManager lm1 = new LinearLayoutManager(1);
                recyclerView.setLayoutManager(lm1);
                ui.a_2 fastAdapter = listAdapter;
                if (fastAdapter == null) {
                    hl.i_2.l("fastAdapter");
                    throw null;
                } else {
                    recyclerView.setAdapter(fastAdapter);
                    Context context = recyclerView.getContext();
                    int spacing = (int) aj.e_2.k(context, R.dimen.recycler_spacing);
                    recyclerView.g(
                            new GridSpacingDecoration(
                                    1, spacing));
                    ui.a_2 fastAdapter1 = listAdapter;
                    if (fastAdapter1 == null) {
                        hl.i_2.l("fastAdapter");
                        throw null;
                    } else {
                        ti.b_2.V(fastAdapter1, savedInstanceState);
                        if (clickListener != null) {
                            ui.a_2 fastAdAdapter = listAdapter;
                            if (fastAdAdapter == null) {
                                hl.i_2.l("fastAdapter");
                                throw null;
                            } else {
                                fastAdAdapter.I(
                                        new PlaceholderItemDelegate()
                                );
                            }
                        }
                        return;
                    }
                }
            }

            // Mode 3 works like mode 2, but attaches SimpleItemDelegate.
            case 3 : {
                 ui.b_2<ti.j_2<? extends RecyclerView.ViewHolder>> itemAdapter = new ui.b_2<>();
                 listAdapter = new ui.a_2<>(itemAdapter);
                 recyclerView.getContext();
                 RecyclerView.LayoutManager lm1 = new LinearLayoutManager(1);
                 recyclerView.setLayoutManager(lm1);
                 ui.a_2 fastAdapter = listAdapter;
                 if(fastAdapter == null){
                     hl.i_2.l("fastAdapter");
                     throw null;
                 }else{
                     recyclerView.setAdapter(fastAdapter);
                     Context context = recyclerView.getContext();
                     int spacing = (int) aj.e_2.k(context, R.dimen.recycler_spacing);
                     recyclerView.g(
                             new GridSpacingDecoration(
                                     1,
                                     spacing)
                     );
                     ui.a_2 fastAdapter1 = listAdapter;
                     if(fastAdapter1 == null){
                         hl.i_2.l("fastAdapter");
                         throw null;
                     }else {
                         ti.b_2.V(fastAdapter1, savedInstanceState);
                         if(clickListener != null){
                                 ui.a_2 fastAdapter2 = listAdapter;
                                 if(fastAdapter2 == null){
                                     hl.i_2.l("fastAdapter");
                                     throw null;
                                 }else{
                                     fastAdapter2.I(
                                             new SimpleItemDelegate()
                                     );
                                 }
                         }
                         return;
                     }
                 }
            }
            // Mode 1 is the fallback of the one-argument constructor. It never attaches a hook,
            // even when a listener is set.
            case 1: {
                ui.b_2<ti.j_2<? extends RecyclerView.ViewHolder>> itemAdapter = new ui.b_2<>();
                ui.a_2 fastAdapter = new ui.a_2<>(itemAdapter);
                listAdapter = fastAdapter;
                recyclerView.getContext();

                RecyclerView.LayoutManager lm1 = new LinearLayoutManager(1);
                recyclerView.setLayoutManager(lm1);
                ui.a_2 fastAdapter1 = listAdapter;
                if(fastAdapter1 == null){
                    hl.i_2.l("fastAdapter");
                    throw null;
                }else {
                    recyclerView.setAdapter(fastAdapter1);
                    Context context = recyclerView.getContext();
                    int spacing = (int) aj.e_2.k(context, R.dimen.recycler_spacing);
                    recyclerView.g(
                            new GridSpacingDecoration(
                                    1,
                                    spacing)
                    );
                    ui.a_2 fp = listAdapter;
                    if(fp == null){
                        hl.i_2.l("fastAdapter");
                        throw null;
                    }else{
                        ti.b_2.V(fp, savedInstanceState);
                        return;
                    }
                }
            }
            // Any other mode, negative or above 3, is reachable only through the two-argument
            // constructor. It hands the listener to PeopleSectionHelper.
            default: {
                ui.b_2<ti.j_2<? extends RecyclerView.ViewHolder>> itemAdapter = new ui.b_2<>();
                listAdapter = new ui.a_2<>(itemAdapter);
                recyclerView.getContext();
                RecyclerView.LayoutManager lm = new LinearLayoutManager(1);
                recyclerView.setLayoutManager(lm);
                ui.a_2 fp = listAdapter;
                if(fp == null){
                    hl.i_2.l("fastAdapter");
                    throw null;
                }else{
                    recyclerView.setAdapter(fp);
                    Context context = recyclerView.getContext();
                    int spacing = (int) aj.e_2.k(context, R.dimen.recycler_spacing);
                    recyclerView.g(
                            new GridSpacingDecoration(1,
                                    spacing));
                    ui.a_2 fastAdapter = listAdapter;
                    if (fastAdapter == null) {
                        hl.i_2.l("fastAdapter");
                        throw null;
                    }
                    ti.b_2.V(fastAdapter, savedInstanceState);
                    if (clickListener != null) {
                        ui.a_2 fastAdapter1 = listAdapter;
                        if (fastAdapter1 == null) {
                            hl.i_2.l("fastAdapter");
                            throw null;
                        }
                        fastAdapter1.I(new PeopleSectionHelper(clickListener));
                    }
                    return;
                }
            }
        }

    }
}
