/*
 * Routes taps on the username view of merchant-list rows to a two-argument callback. onBind picks
 * that view for FastAdapter to attach the click to. onClick forwards the tapped view and the item,
 * but only when the item is a MerchantItem.
 */
package app.leaderboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.MerchantListBinding;

public final class MerchantClickHook extends com.mikepenz.fastadapter.listeners.ClickEventHook<com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>> {

    public final kotlin.jvm.functions.Function2 onClick;

    public MerchantClickHook(kotlin.jvm.functions.Function2 onClick) {
        this.onClick = onClick;
    }

    @Override
    public void onClick(View v, int pos, com.mikepenz.fastadapter.FastAdapter<com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>> adapter,
                  com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder> item) {
        // Other item kinds bound with the same layout, such as TaggedItem, still get the listener,
        // but their taps stop here.
        if (item instanceof MerchantItem) {
            onClick.invoke(v, item);
        }
    }

    @Override
    public View onBind(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof com.mikepenz.fastadapter.binding.BindingViewHolder) {
            androidx.viewbinding.ViewBinding binding = ((com.mikepenz.fastadapter.binding.BindingViewHolder) viewHolder).getBinding();

            if (binding instanceof MerchantListBinding)
                return ((MerchantListBinding) binding).username;
        }

        // Holders without a merchant-list binding get no view, so the hook attaches nothing to
        // them.
        com.mikepenz.fastadapter.listeners.EventHook.DefaultImpls.onBind(this, viewHolder);
        return null;
    }

    @Override
    public List<View> onBindMany(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof com.mikepenz.fastadapter.binding.BindingViewHolder) {
            androidx.viewbinding.ViewBinding binding = ((com.mikepenz.fastadapter.binding.BindingViewHolder) viewHolder).getBinding();

            if (binding instanceof MerchantListBinding) {
                // There are no extra views: the username view returned by onBind is the only click
                // target.
                return new ArrayList<>();
            }
        }

        com.mikepenz.fastadapter.listeners.EventHook.DefaultImpls.onBindMany(this, viewHolder);
        return null;
    }
}
