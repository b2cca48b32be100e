/*
 * Sets up a RecyclerView with a FastAdapter according to the id given at construction, then
 * supplies its items. setUpRecycler chooses the layout manager, decorations and click hook for
 * each id: 0 gives a three-column grid of purchase rows, 1 a divided vertical list with the
 * kick-user hook, 2 and 3 spaced vertical lists with the selection and footprint hooks, and any
 * other id a spaced list with the people hook. The adapter is stored in fastAdapter, which
 * submitItems and removeItem read, so setUpRecycler or attach must run first or they throw. The
 * optional listener is passed to whichever hook gets installed.
 */
package adapters;

import adapter.GridSpacingDecoration;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.viewbinding.ViewBinding;

import binding.PurchaseCentItemBinding;

import com.torbenex.live.R;

import footprint.FootPrintItemClickListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.leaderboard.MerchantRequestItem;
import app.leaderboard.SelectableItemHelper;

import participant.KickUserClickHelper;

import app.people.PeopleItemHelper;

import com.mikepenz.fastadapter.IItem;

public final class ListController {

    /**
     * listener may be null, and then no click hook is added; id selects the branch in both
     * setUpRecycler and submitItems.
     */
    public ListController(Function2 listener, int id) {
        this.id = id;
        this.listener = listener;
    }
    public final Function2 listener;

    public final int id;

    /**
     * Assigned only by setUpRecycler, and each call replaces it with a new, empty adapter, so
     * items submitted before a second setup do not carry over.
     */
    public com.mikepenz.fastadapter.adapters.FastItemAdapter fastAdapter;

    public final void setUpRecycler(Bundle outState, final RecyclerView listView) {
        switch (this.id){
            case 0 : {
                com.mikepenz.fastadapter.adapters.ItemAdapter itemAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
                fastAdapter = new com.mikepenz.fastadapter.adapters.FastItemAdapter<>(itemAdapter);
                // Three spans per row, so seven packages lay out as rows of 3, 3 and 1.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(listView.getContext(), 3);
                listView.setLayoutManager(gridLayoutManager);
                listView.setAdapter(fastAdapter);
                // Restores the adapter's saved state from outState under an empty key prefix,
                // after the adapter is attached to the list.
                fastAdapter.withSavedInstanceState(outState, "");

                // Copied into a final local so the anonymous hook below can capture it.
                final Function2 listener = this.listener;
                if (listener != null) {
                    // For purchase-cent rows, onBind returns the container and onBindMany an empty
                    // list. Other holders go to the EventHook defaults, and null is returned.
                    fastAdapter.addEventHook(new com.mikepenz.fastadapter.listeners.ClickEventHook<IItem<? extends RecyclerView.ViewHolder>>() {
                        @Override
                        public View onBind(RecyclerView.ViewHolder viewHolder) {
                            if (viewHolder instanceof com.mikepenz.fastadapter.binding.BindingViewHolder) {
                                ViewBinding binding = ((com.mikepenz.fastadapter.binding.BindingViewHolder) viewHolder).getBinding();
                                if (binding instanceof PurchaseCentItemBinding) {
                                    return ((PurchaseCentItemBinding) binding).container;
                                }
                            }

                            com.mikepenz.fastadapter.listeners.EventHook.DefaultImpls.onBind(this, viewHolder);
                            return null;
                        }

                        @Override
                        public List<View> onBindMany(RecyclerView.ViewHolder viewHolder) {
                            if (viewHolder instanceof com.mikepenz.fastadapter.binding.BindingViewHolder) {
                                ViewBinding binding = ((com.mikepenz.fastadapter.binding.BindingViewHolder) viewHolder).getBinding();
                                if (binding instanceof PurchaseCentItemBinding) {
                                    return new ArrayList<>();
                                }
                            }

                            com.mikepenz.fastadapter.listeners.EventHook.DefaultImpls.onBindMany(this, viewHolder);
                            return null;
                        }

                        @Override
                        public void onClick(View v, int position, com.mikepenz.fastadapter.FastAdapter<IItem<? extends RecyclerView.ViewHolder>> adapter, IItem<? extends RecyclerView.ViewHolder> item) {
                            Intrinsics.checkNotNullParameter(v, "v");
                            // Clicks on any other item type are dropped, so the listener only ever
                            // receives the clicked view and a CentPurchaseItem.
                            if (item instanceof CentPurchaseItem) {
                                listener.invoke(v, item);
                            }

                        }
                    });
                }
                break;
            }
            case 1 : {
                com.mikepenz.fastadapter.adapters.ItemAdapter itemAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
                fastAdapter = new com.mikepenz.fastadapter.adapters.FastItemAdapter<>(itemAdapter);
                // Orientation 1 is vertical, and false keeps the normal order rather than a
                // reversed one.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(listView.getContext(), 1, false);
                listView.setLayoutManager(linearLayoutManager);
                listView.setAdapter(fastAdapter);
                // Orientation 1 draws horizontal dividers between vertically stacked rows.
                DividerItemDecoration dividerDecoration = new DividerItemDecoration(listView.getContext(), 1);
                Drawable divider = androidx.core.content.ContextCompat.getDrawable(listView.getContext(), R.drawable.divider_list);
                // When the drawable resolves to null, the decoration keeps whatever its
                // constructor set.
                if (divider != null) {
                    dividerDecoration.setDrawable(divider);
                }

                listView.addItemDecoration(dividerDecoration);
                final Function2 listener = this.listener;
                if (listener != null) {
                    // The kick-user hook receives the same listener, and the click routing happens
                    // inside that hook.
                    fastAdapter.addEventHook(new KickUserClickHelper(listener));
                }
                break;
            }
            case 2 :{
                com.mikepenz.fastadapter.adapters.ItemAdapter itemAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
                fastAdapter = new com.mikepenz.fastadapter.adapters.FastItemAdapter<>(itemAdapter);

                LinearLayoutManager manager = new LinearLayoutManager(listView.getContext(), 1, false);
                listView.setLayoutManager(manager);
                listView.setAdapter(fastAdapter);
                // getDimension returns pixels as a float, and the cast below truncates, so a
                // 12.75px dimension becomes 12px of spacing.
                final float spacing = listView.getContext().getResources().getDimension(R.dimen.recycler_spacing);

                // Add spacing between the items
                listView.addItemDecoration(new GridSpacingDecoration(1, (int)spacing));
                // Unlike case 1, this branch restores saved state after the decoration is added;
                // the order matters little here because both follow setAdapter.
                fastAdapter.withSavedInstanceState(outState, "");
                final Function2 listener = this.listener;
                if (listener != null) {
                    // The selection hook receives the listener, which is the only link between
                    // clicks in this list and the caller.
                    fastAdapter.addEventHook(new SelectableItemHelper(listener));
                }
                break;
            }
            case 3 : {
                com.mikepenz.fastadapter.adapters.ItemAdapter itemAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
                fastAdapter = new com.mikepenz.fastadapter.adapters.FastItemAdapter<>(itemAdapter);

                LinearLayoutManager manager = new LinearLayoutManager(listView.getContext(), 1, false);
                listView.setLayoutManager(manager);
                listView.setAdapter(fastAdapter);
                final float spacing = listView.getContext().getResources().getDimension(R.dimen.recycler_spacing);

                // Add spacing between the items
                listView.addItemDecoration(new GridSpacingDecoration(1, (int)spacing));
                // This is the same setup as case 2; only the click hook differs.
                fastAdapter.withSavedInstanceState(outState, "");
                final Function2 listener = this.listener;
                if (listener != null) {
                    fastAdapter.addEventHook(new FootPrintItemClickListener(listener));
                }
                break;
            }
            // Any id other than 0 to 3 ends up here: a spaced vertical list using the people hook.
            default:{  com.mikepenz.fastadapter.adapters.ItemAdapter itemAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
                fastAdapter = new com.mikepenz.fastadapter.adapters.FastItemAdapter<>(itemAdapter);

                LinearLayoutManager manager = new LinearLayoutManager(listView.getContext(), 1, false);
                listView.setLayoutManager(manager);
                listView.setAdapter(fastAdapter);
                final float spacing = listView.getContext().getResources().getDimension(R.dimen.recycler_spacing);

                // Add spacing between the items
                listView.addItemDecoration(new GridSpacingDecoration(1, (int)spacing));
                fastAdapter.withSavedInstanceState(outState, "");
                final Function2 listener = this.listener;
                if (listener != null) {
                    fastAdapter.addEventHook(new PeopleItemHelper(listener));
                }
                break;}

        }

    }

    /**
     * Turns the item's position within the adapter into a global position and removes the row
     * there; a negative position leaves the list unchanged.
     */
    public final void removeItem(MerchantRequestItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        com.mikepenz.fastadapter.adapters.FastItemAdapter currentAdapter = fastAdapter;
        if (currentAdapter == null) {
            // Throws when setUpRecycler has not run yet. The throw null after it is never reached,
            // but it lets the compiler see that the branch ends.
            Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
            throw null;
        }

        int relativePosition = currentAdapter.getGlobalPosition(currentAdapter.getAdapterPosition(item));
        if (relativePosition >= 0) {
            currentAdapter.remove(relativePosition);

        }

    }
    /**
     * Replaces the whole list with items via set. There is no case 1, so id 1 falls to default,
     * which does the same null checks and replacement, and a null items list is rejected by the
     * parameter check.
     */
    public final void submitItems(List items) {
        switch (this.id){
            case 0 : {
                Intrinsics.checkNotNullParameter(items, "items");
                com.mikepenz.fastadapter.adapters.FastItemAdapter currentAdapter = fastAdapter;
                if (currentAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                    throw null;
                }

                currentAdapter.set(items);
                return;
            }
            case 2 : { Intrinsics.checkNotNullParameter(items, "items");
                com.mikepenz.fastadapter.adapters.FastItemAdapter currentAdapter = fastAdapter;
                if (currentAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                    throw null;
                }

                currentAdapter.set(items);
                return;
            }
            case 3 : { Intrinsics.checkNotNullParameter(items, "items");
                com.mikepenz.fastadapter.adapters.FastItemAdapter currentAdapter = fastAdapter;
                if (currentAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                    throw null;
                }

                currentAdapter.set(items);
                return;
            }
            default: { Intrinsics.checkNotNullParameter(items, "items");
                com.mikepenz.fastadapter.adapters.FastItemAdapter currentAdapter = fastAdapter;
                if (currentAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                    throw null;
                }

                currentAdapter.set(items);
                return;
            }
        }


    }

    /** {@link #setUpRecycler} under the name the kick list's callback calls it by. */
    public final void attach(Bundle outState, RecyclerView listView) {
        setUpRecycler(outState, listView);
    }
}
