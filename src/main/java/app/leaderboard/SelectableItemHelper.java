/*
 * Turns taps on merchant-request rows into a callback for FastAdapter. onBind gives FastAdapter
 * the row's container view as the single click target, and onBindMany adds none. onClick passes
 * the tapped view and item to the callback, but only when the item is a MerchantRequestItem.
 */
package app.leaderboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

import hl.i_2;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.BecomeMerchantItemBinding;

public final class SelectableItemHelper extends com.mikepenz.fastadapter.listeners.ClickEventHook<com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>> {
    public final Function2 callback;

    public SelectableItemHelper(Function2 function2) {
        this.callback = function2;
    }

    @Override
    public final View onBind(RecyclerView.ViewHolder viewHolder) {
        // For other holders, null is returned after the EventHook default call.
        if (viewHolder instanceof com.mikepenz.fastadapter.binding.BindingViewHolder) {
            androidx.viewbinding.ViewBinding binding = ((com.mikepenz.fastadapter.binding.BindingViewHolder) viewHolder).getBinding();
            if (binding instanceof BecomeMerchantItemBinding) {
                // The container is the whole row, so a tap anywhere on it counts.
                return ((BecomeMerchantItemBinding) binding).container;
            }
        }
        com.mikepenz.fastadapter.listeners.EventHook.DefaultImpls.onBind(this, viewHolder);
        return null;
    }

    @Override
    public final List<View> onBindMany(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof com.mikepenz.fastadapter.binding.BindingViewHolder) {
            androidx.viewbinding.ViewBinding binding = ((com.mikepenz.fastadapter.binding.BindingViewHolder) viewHolder).getBinding();
            if (binding instanceof BecomeMerchantItemBinding) {
                BecomeMerchantItemBinding becomeMerchantItemBinding = (BecomeMerchantItemBinding) binding;
                // An empty list, not null, so no extra views join the container as targets.
                return new ArrayList<>();
            }
        }
        com.mikepenz.fastadapter.listeners.EventHook.DefaultImpls.onBindMany(this, viewHolder);
        return null;
    }

    @Override
    public final void onClick(View view, int i, com.mikepenz.fastadapter.FastAdapter<com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>> fastAdapter, com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder> item) {
        i_2.f(view, "v");
        // Clicks on other item types that share this hook are ignored.
        if (item instanceof MerchantRequestItem) {
            // The callback is a raw Function2 that receives the view first and then the item; its
            // return value is discarded.
            this.callback.invoke(view, item);
        }
    }
}
