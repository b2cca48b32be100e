/*
 * Sets up a vertical, single-column list in a RecyclerView and replaces its contents; the mode
 * chosen at construction decides which event hook, if any, is attached. setup creates a fresh
 * ItemAdapter and FastItemAdapter, installs a vertical LinearLayoutManager and a spacing
 * decoration, and restores saved adapter state. If a click listener is present, it then adds the
 * hook for the mode: ListClickHook for 0, PlaceholderItemDelegate for 2, SimpleItemDelegate for 3,
 * none for 1 and PeopleSectionHelper for any other value. setItems must follow setup because it
 * writes into the adapter that setup created.
 */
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
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class ListPage {
    /**
     * Null until setup runs, and replaced by a new adapter on each setup call.
     */
    public com.mikepenz.fastadapter.adapters.FastItemAdapter listAdapter;
    /**
     * May be null; when it is, setup attaches no event hook in any mode.
     */
    public final Function2<? super View, ? super com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>, kotlin.Unit> clickListener;
    /**
     * Read by both setup and setItems. A change after setup affects the hook choice only on the
     * next setup call.
     */
    public int mode;
    
    /**
     * Keeps mode exactly as given, so this is the only constructor that yields mode 0, or any
     * value below 0 or above 3.
     */
    public ListPage(Function2<? super View, ? super com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>, kotlin.Unit> listener, int mode){
        this.mode = mode;
        clickListener = listener;
    }

    // Only modes 2 and 3 are kept; anything else falls back to mode 1.
    public ListPage(int mode){
        // ListPage(0) and ListPage(7) both get mode 1. The listener is null, so a page built this
        // way never gets an event hook from setup.
        this(null,mode == 2 ? 2 : mode == 3 ? 3 : 1);
    }

    /**
     * The given list replaces everything the adapter showed before.
     */
    public final void setItems(final List<com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>> items){

        // Every mode branch makes the same set call, so the mode does not change how items are
        // stored.
        switch (mode){
            case 2: {
                com.mikepenz.fastadapter.adapters.FastItemAdapter fastAdapter = listAdapter;
                // Throws if setup has not run, because listAdapter is still null.
                if (fastAdapter == null) {
                    hl.i_2.l("fastAdapter");
                    throw null;
                } else {
                    fastAdapter.set(items);
                }
                return;
            }

            case 3: {
                com.mikepenz.fastadapter.adapters.FastItemAdapter fastAdapter = listAdapter;
                if(fastAdapter == null){
                    hl.i_2.l("fastAdapter");
                    throw null;
                }else{
                    fastAdapter.set(items);
                }
                return;
            }
            case 1: {
                com.mikepenz.fastadapter.adapters.FastItemAdapter fastAdapter = listAdapter;
                if(fastAdapter == null){
                    hl.i_2.l("fastAdapter");
                    throw null;
                }else{
                    fastAdapter.set(items);
                }
                return;
            }
            default: {
                com.mikepenz.fastadapter.adapters.FastItemAdapter fastAdapter = listAdapter;
                if(fastAdapter == null){
                    hl.i_2.l("fastAdapter");
                    throw null;
                }else{
                    fastAdapter.set(items);
                }
                return;
            }
        }
    }

    public final void setup(Bundle savedInstanceState, RecyclerView recyclerView){
        switch (mode){
            // Mode 0: a user-row list whose options views forward clicks through ListClickHook.
            case 0 : {
                com.mikepenz.fastadapter.adapters.ItemAdapter<com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>> itemAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
                listAdapter = new com.mikepenz.fastadapter.adapters.FastItemAdapter<>(itemAdapter);
                recyclerView.getContext();
                // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the normal
                // top-to-bottom order.
                RecyclerView.LayoutManager lm1 = new LinearLayoutManager(recyclerView.getContext(), 1, false);
                recyclerView.setLayoutManager(lm1);
                com.mikepenz.fastadapter.adapters.FastItemAdapter fastAdapter = listAdapter;
                // listAdapter was assigned just above, so on this path the check passes and
                // execution continues into the else branch.
                if (fastAdapter == null) {
                    hl.i_2.l("fastAdapter");
                    throw null;
                } else {
                    recyclerView.setAdapter(fastAdapter);
                    Context context = recyclerView.getContext();
                    // The spacing comes from the shared dimension resource, truncated to whole
                    // pixels. The decoration is given 1 column to match the linear layout.
                    int spacing = (int) context.getResources().getDimension(R.dimen.recycler_spacing);
                    recyclerView.addItemDecoration(new GridSpacingDecoration(
                                    1, spacing));
                    com.mikepenz.fastadapter.adapters.FastItemAdapter fastAdapter1 = listAdapter;
                    if (fastAdapter1 == null) {
                        hl.i_2.l("fastAdapter");
                        throw null;
                    } else {
                        // Adapter state saved by a previous instance is restored before any hook
                        // is added.
                        fastAdapter1.withSavedInstanceState(savedInstanceState, "");
                        if (clickListener != null) {
                            com.mikepenz.fastadapter.adapters.FastItemAdapter fastAdapter2 = listAdapter;
                            if (fastAdapter2 == null) {
                                hl.i_2.l("fastAdapter");
                                throw null;
                            } else {
                                // The listener is wrapped so that it fires only for BlockUserItem
                                // rows and only from their options view.
                                fastAdapter2.addEventHook(
                                        new ListClickHook(clickListener)
                                );
                            }
                        }
                        // Each branch ends in return, so no case falls through into the next.
                        return;
                    }
                }
            }

            // Mode 2: the same list setup as mode 0, but the event hook is a
            // PlaceholderItemDelegate.
            case 2 : {
                com.mikepenz.fastadapter.adapters.ItemAdapter<com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>> itemAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
                listAdapter = new com.mikepenz.fastadapter.adapters.FastItemAdapter<>(itemAdapter);
                recyclerView.getContext();
                RecyclerView.LayoutManager lm1 = new LinearLayoutManager(recyclerView.getContext(), 1, false);
                recyclerView.setLayoutManager(lm1);
                com.mikepenz.fastadapter.adapters.FastItemAdapter fastAdapter = listAdapter;
                if (fastAdapter == null) {
                    hl.i_2.l("fastAdapter");
                    throw null;
                } else {
                    recyclerView.setAdapter(fastAdapter);
                    Context context = recyclerView.getContext();
                    int spacing = (int) context.getResources().getDimension(R.dimen.recycler_spacing);
                    recyclerView.addItemDecoration(new GridSpacingDecoration(
                                    1, spacing));
                    com.mikepenz.fastadapter.adapters.FastItemAdapter fastAdapter1 = listAdapter;
                    if (fastAdapter1 == null) {
                        hl.i_2.l("fastAdapter");
                        throw null;
                    } else {
                        fastAdapter1.withSavedInstanceState(savedInstanceState, "");
                        // The listener is only tested for presence here; the delegate added below
                        // is built without it.
                        if (clickListener != null) {
                            com.mikepenz.fastadapter.adapters.FastItemAdapter fastAdAdapter = listAdapter;
                            if (fastAdAdapter == null) {
                                hl.i_2.l("fastAdapter");
                                throw null;
                            } else {
                                // Once registered, the hook is consulted by FastAdapter for each
                                // holder it binds.
                                fastAdAdapter.addEventHook(
                                        new PlaceholderItemDelegate()
                                );
                            }
                        }
                        return;
                    }
                }
            }

            // Mode 3: the same list setup, with a SimpleItemDelegate as the hook.
            case 3 : {
                 com.mikepenz.fastadapter.adapters.ItemAdapter<com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>> itemAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
                 listAdapter = new com.mikepenz.fastadapter.adapters.FastItemAdapter<>(itemAdapter);
                 recyclerView.getContext();
                 RecyclerView.LayoutManager lm1 = new LinearLayoutManager(recyclerView.getContext(), 1, false);
                 recyclerView.setLayoutManager(lm1);
                 com.mikepenz.fastadapter.adapters.FastItemAdapter fastAdapter = listAdapter;
                 if(fastAdapter == null){
                     hl.i_2.l("fastAdapter");
                     throw null;
                 }else{
                     recyclerView.setAdapter(fastAdapter);
                     Context context = recyclerView.getContext();
                     int spacing = (int) context.getResources().getDimension(R.dimen.recycler_spacing);
                     recyclerView.addItemDecoration(new GridSpacingDecoration(
                                     1,
                                     spacing)
                     );
                     com.mikepenz.fastadapter.adapters.FastItemAdapter fastAdapter1 = listAdapter;
                     if(fastAdapter1 == null){
                         hl.i_2.l("fastAdapter");
                         throw null;
                     }else {
                         fastAdapter1.withSavedInstanceState(savedInstanceState, "");
                         // As in mode 2, the listener decides whether the hook is added but is not
                         // passed to it.
                         if(clickListener != null){
                                 com.mikepenz.fastadapter.adapters.FastItemAdapter fastAdapter2 = listAdapter;
                                 if(fastAdapter2 == null){
                                     hl.i_2.l("fastAdapter");
                                     throw null;
                                 }else{
                                     fastAdapter2.addEventHook(
                                             new SimpleItemDelegate()
                                     );
                                 }
                         }
                         return;
                     }
                 }
            }
            // Mode 1, also what the one-argument constructor gives for every mode other than 2 and
            // 3: list, decoration and state restore only, with no event hook even when a listener
            // exists.
            case 1: {
                com.mikepenz.fastadapter.adapters.ItemAdapter<com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>> itemAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
                // The adapter is built in a local first and then stored; later reads go through
                // the field, as in the other branches.
                com.mikepenz.fastadapter.adapters.FastItemAdapter fastAdapter = new com.mikepenz.fastadapter.adapters.FastItemAdapter<>(itemAdapter);
                listAdapter = fastAdapter;
                recyclerView.getContext();

                RecyclerView.LayoutManager lm1 = new LinearLayoutManager(recyclerView.getContext(), 1, false);
                recyclerView.setLayoutManager(lm1);
                com.mikepenz.fastadapter.adapters.FastItemAdapter fastAdapter1 = listAdapter;
                if(fastAdapter1 == null){
                    hl.i_2.l("fastAdapter");
                    throw null;
                }else {
                    recyclerView.setAdapter(fastAdapter1);
                    Context context = recyclerView.getContext();
                    int spacing = (int) context.getResources().getDimension(R.dimen.recycler_spacing);
                    recyclerView.addItemDecoration(new GridSpacingDecoration(
                                    1,
                                    spacing)
                    );
                    com.mikepenz.fastadapter.adapters.FastItemAdapter fp = listAdapter;
                    if(fp == null){
                        hl.i_2.l("fastAdapter");
                        throw null;
                    }else{
                        // Returning here ends setup without reading clickListener.
                        fp.withSavedInstanceState(savedInstanceState, "");
                        return;
                    }
                }
            }
            // Any mode outside 0 to 3; this branch is reachable only through the two-argument
            // constructor.
            default: {
                com.mikepenz.fastadapter.adapters.ItemAdapter<com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>> itemAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
                listAdapter = new com.mikepenz.fastadapter.adapters.FastItemAdapter<>(itemAdapter);
                recyclerView.getContext();
                RecyclerView.LayoutManager lm = new LinearLayoutManager(recyclerView.getContext(), 1, false);
                recyclerView.setLayoutManager(lm);
                com.mikepenz.fastadapter.adapters.FastItemAdapter fp = listAdapter;
                if(fp == null){
                    hl.i_2.l("fastAdapter");
                    throw null;
                }else{
                    recyclerView.setAdapter(fp);
                    Context context = recyclerView.getContext();
                    int spacing = (int) context.getResources().getDimension(R.dimen.recycler_spacing);
                    recyclerView.addItemDecoration(new GridSpacingDecoration(1,
                                    spacing));
                    com.mikepenz.fastadapter.adapters.FastItemAdapter fastAdapter = listAdapter;
                    if (fastAdapter == null) {
                        hl.i_2.l("fastAdapter");
                        throw null;
                    }
                    fastAdapter.withSavedInstanceState(savedInstanceState, "");
                    if (clickListener != null) {
                        com.mikepenz.fastadapter.adapters.FastItemAdapter fastAdapter1 = listAdapter;
                        if (fastAdapter1 == null) {
                            hl.i_2.l("fastAdapter");
                            throw null;
                        }
                        // PeopleSectionHelper receives the listener itself, unlike the delegates
                        // of modes 2 and 3.
                        fastAdapter1.addEventHook(new PeopleSectionHelper(clickListener));
                    }
                    return;
                }
            }
        }

    }
}
