/*
 * Routes clicks on command rows to a callback the caller supplies, through FastAdapter's
 * event-hook mechanism. For each bound holder, the adapter asks onBind and onBindMany which views
 * should get a click listener. Only holders whose view binding is a CommandItemBinding yield a
 * view, namely the row's commandItemLayout. When that view is clicked, onClick passes the view and
 * the item to the stored callback, but only if the item is a CommandItem.
 */
package app.leaderboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CommandItemBinding;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import java.util.List;

public final class CommandClickHook extends com.mikepenz.fastadapter.listeners.ClickEventHook<com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>> {

    /**
     * The callback receives the clicked view and its item; its Unit result is ignored.
     */
    public final Function2<? super View, ? super com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>, kotlin.Unit> clickListener;

    public CommandClickHook(Function2<? super View, ? super com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>, kotlin.Unit> listener) {
        super();
        this.clickListener = listener;
    }

    @Override
    public final View onBind(RecyclerView.ViewHolder viewHolder) {
        // Only binding-based holders expose a ViewBinding, so the holder type is checked before
        // the binding is read.
        if (viewHolder instanceof com.mikepenz.fastadapter.binding.BindingViewHolder) {
            androidx.viewbinding.ViewBinding binding = ((com.mikepenz.fastadapter.binding.BindingViewHolder) viewHolder).getBinding();
            if (binding instanceof CommandItemBinding) {
                return ((CommandItemBinding) binding).commandItemLayout;
            }
        }
        // Any other holder gets the hook's default handling.
        com.mikepenz.fastadapter.listeners.EventHook.DefaultImpls.onBind(this, viewHolder);
        // Returning null tells the adapter this holder has no single click target.
        return null;
    }

    @Override
    public final List<View> onBindMany(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof com.mikepenz.fastadapter.binding.BindingViewHolder) {
            androidx.viewbinding.ViewBinding binding = ((com.mikepenz.fastadapter.binding.BindingViewHolder) viewHolder).getBinding();
            if (binding instanceof CommandItemBinding) {
                // Command rows report an empty list, so the view returned by onBind is the only
                // one wired for clicks.
                List<View> list = new ArrayList<>();
                return list;
            }
        }
        com.mikepenz.fastadapter.listeners.EventHook.DefaultImpls.onBindMany(this, viewHolder);
        return null;
    }

    @Override
    public final void onClick(View v, int position, com.mikepenz.fastadapter.FastAdapter<com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>> fastAdapter, com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder> item){
        // Other item types sharing the adapter are ignored, so the callback only ever receives
        // CommandItem instances.
        if(item instanceof CommandItem)
            this.clickListener.invoke(v,item);
    }


}
