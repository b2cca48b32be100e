/*
 * Builds a vertical RecyclerView with spacing and a FastItemAdapter, then feeds it lists of items.
 * setupRecycler must run before setItems or addItems, because it creates the adapters they read;
 * calling them first ends in Intrinsics' uninitialized-property exception or, for addItems, a
 * NullPointerException. In mode 4 the FastItemAdapter lives in secondary and setItems replaces its
 * contents. In any other mode it lives in primary, gets a second ItemAdapter appended after the
 * first, and setItems appends. The no-argument constructor selects mode 5, and the listener
 * constructor selects mode 4.
 */
package app.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.GridSpacingDecoration;

import app.forward.ForwardItemClickHandler;

import com.torbenex.live.R;

import kotlin.jvm.internal.Intrinsics;

import participant.ForwardUserClickHelper;

import transactions.TransactionItem;

import com.mikepenz.fastadapter.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import app.util.AndroidVersionUtils;

import java.util.Iterator;
import java.util.List;

/**
 * Holds the adapters of two lists, and mode decides how primary, secondary and tertiary are cast:
 * mode 4 the forward list's click handler and adapters, mode 5 the transaction list's adapters and
 * footer. Calling a method meant for another mode fails with a ClassCastException. (The libraries'
 * roles that the shrinker merged into this class are in LibraryRequestHolder.)
 */
public final class ViewRequestHolder {
    // Selects which role the shared fields below serve.
    public int mode;
    /**
     * Mode 4: the ForwardItemClickHandler given at construction, possibly null; other modes: the
     * FastItemAdapter that setupRecycler creates.
     */
    public Object primary;
    /**
     * Mode 4: the FastItemAdapter; other modes: the first ItemAdapter wrapped by primary.
     * setupRecycler sets it in both cases.
     */
    public Object secondary;
    /**
     * Mode 4: the ItemAdapter wrapped by secondary; other modes: the second ItemAdapter, which the
     * thrown name calls footerAdapter.
     */
    public Object tertiary;

    public ViewRequestHolder() {
        // Any mode but 4 takes the default branches, and all three fields stay null until
        // setupRecycler runs.
        this.mode = 5;
    }

    /**
     * Mode 4 replaces the whole list, while other modes append: two calls with pages of 20 show 20
     * items in mode 4 and 40 otherwise.
     */
    public final void setItems( List result) {
        switch (this.mode) {
            case 4 -> {

                Intrinsics.checkNotNullParameter(result, "items");

                FastItemAdapter fastAdapter = (FastItemAdapter) this.secondary;
                if (fastAdapter != null) {
                    fastAdapter.set(result);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                    throw null;
                }
            }
            default -> {
                Intrinsics.checkNotNullParameter(result, "items");
                Iterator iterator = result.iterator();
                while (iterator.hasNext()) {
                    ((TransactionItem) iterator.next()).parentAdapter = this;
                }
                FastItemAdapter fastAdapter2 = (FastItemAdapter) this.primary;
                if (fastAdapter2 != null) {
                    // each page of the history goes below the pages already shown
                    fastAdapter2.add(result);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                    throw null;
                }
            }

        }
    }

    /** Mode 4: adds a later page of the forward list below the friends already shown. */
    public final void addItems(List result) {
        ((FastItemAdapter) this.secondary).add(result);
    }

    /**
     * Stores the three objects as given, with no check, and the mode decides how later calls cast
     * them.
     */
    public ViewRequestHolder(Object obj, Object obj2, Object obj3, int mode) {
        this.mode=mode;
        this.primary=obj;
        this.secondary=obj2;
        this.tertiary=obj3;
    }

    public final void setupRecycler( Bundle bundle,  RecyclerView recyclerView) {
        switch (this.mode) {
            case 4 -> {

                // The ItemAdapter is kept in tertiary, so the list under the FastItemAdapter can
                // also be reached directly.
                ItemAdapter itemAdapter = new ItemAdapter();
                this.tertiary = itemAdapter;

                this.secondary = new FastItemAdapter(itemAdapter);

                recyclerView.getContext();

                // Orientation 1 is LinearLayoutManager's vertical layout, and false turns reverse
                // layout off.
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
                FastItemAdapter fastAdapter2 = (FastItemAdapter) this.secondary;
                if (fastAdapter2 != null) {
                    recyclerView.setAdapter(fastAdapter2);
                    // The recycler_spacing dimension is converted to pixels and then truncated by
                    // the int cast.
                    int k = (int) AndroidVersionUtils.toPixels(recyclerView.getContext(), R.dimen.recycler_spacing);
                    recyclerView.addItemDecoration(new GridSpacingDecoration(1, k));
                    FastItemAdapter fastAdapter3 = (FastItemAdapter) this.secondary;
                    if (fastAdapter3 != null) {
                        fastAdapter3.withSavedInstanceState(bundle);
                        ForwardItemClickHandler chatFragment = (ForwardItemClickHandler) this.primary;
                        // With no click handler in primary, no click hook is added and the method
                        // still returns normally.
                        if (chatFragment != null) {
                            FastItemAdapter fastAdapter = (FastItemAdapter) this.secondary;
                            if (fastAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                                throw null;
                            }
                            fastAdapter.addEventHook(new ForwardUserClickHelper(chatFragment));
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                throw null;
            }
            default -> {

                // Every call builds fresh, empty adapters and sets a new adapter on the view, so
                // items shown before a repeat call are dropped.
                this.secondary = new ItemAdapter();
                this.tertiary = new ItemAdapter();
                ItemAdapter itemAdapter2 = (ItemAdapter) this.secondary;
                if (itemAdapter2 != null) {

                    FastItemAdapter fastAdapter4 = new FastItemAdapter(itemAdapter2);
                    this.primary = fastAdapter4;
                    ItemAdapter itemAdapter3 = (ItemAdapter) this.tertiary;
                    if (itemAdapter3 != null) {
                        // Order 1 places the second ItemAdapter after the first, so its items
                        // render below every item setItems adds.
                        fastAdapter4.addAdapter(1, itemAdapter3);
                        recyclerView.getContext();
                        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
                        FastItemAdapter fastAdapter5 = (FastItemAdapter) this.primary;
                        if (fastAdapter5 != null) {
                            recyclerView.setAdapter(fastAdapter5);
                            int k2 = (int) AndroidVersionUtils.toPixels(recyclerView.getContext(), R.dimen.recycler_spacing);
                            recyclerView.addItemDecoration(new GridSpacingDecoration(1, k2));
                            FastItemAdapter fastAdapter6 = (FastItemAdapter) this.primary;
                            if (fastAdapter6 != null) {
                                fastAdapter6.withSavedInstanceState(bundle);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                                throw null;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("footerAdapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("itemAdapter");
                throw null;
            }

        }
    }
    /**
     * Selects mode 4 with only the click handler; secondary and tertiary stay null until
     * setupRecycler creates them.
     */
    public ViewRequestHolder (  ForwardItemClickHandler listener) {
        this.mode=4;
        this.primary=listener;
    }
}
