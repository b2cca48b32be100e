/*
 * Routes clicks on the options view of user rows to a callback, through FastAdapter's event-hook
 * mechanism. For holders bound to a UserItemBinding, onBind gives the adapter the row's
 * optionsView as the click target, and onBindMany adds no further views. Every other holder gets
 * the hook's default handling and no view. onClick forwards the view and item to the callback only
 * when the item is a BlockUserItem. ListPage installs this hook in mode 0 when it has a listener.
 */
package app.leaderboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.UserItemBinding;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import java.util.List;

public final class ListClickHook extends com.mikepenz.fastadapter.listeners.ClickEventHook<com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>> {
    /**
     * The callback receives the tapped options view and its item.
     */
    public final Function2<? super View, ? super com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>, kotlin.Unit> clickListener;

    @Override
    public final View onBind(RecyclerView.ViewHolder viewHolder) {
        if(viewHolder instanceof com.mikepenz.fastadapter.binding.BindingViewHolder){
            androidx.viewbinding.ViewBinding bindingView = ((com.mikepenz.fastadapter.binding.BindingViewHolder) viewHolder).getBinding();
            if(bindingView instanceof UserItemBinding){
                UserItemBinding v  = (UserItemBinding)bindingView;
                // Only the options view is wired, so taps elsewhere on the row do not reach the
                // callback.
                return v.optionsView;
            }
        }
        // Any other holder gets the hook's default handling.
        com.mikepenz.fastadapter.listeners.EventHook.DefaultImpls.onBind(this, viewHolder);
        return null;
    }

    @Override
    public final List<View> onBindMany(RecyclerView.ViewHolder viewHolder) {
        if(viewHolder instanceof com.mikepenz.fastadapter.binding.BindingViewHolder){
            androidx.viewbinding.ViewBinding bindingView = ((com.mikepenz.fastadapter.binding.BindingViewHolder) viewHolder).getBinding();
            if(bindingView instanceof UserItemBinding){
                // An empty list means no click targets beyond optionsView.
                ArrayList<View> list = new ArrayList<View>();
                return list;
            }
        }
        com.mikepenz.fastadapter.listeners.EventHook.DefaultImpls.onBindMany(this, viewHolder);
        return null;
    }

    public ListClickHook(Function2<? super View, ? super com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>, kotlin.Unit> clickListener){
        super();
        this.clickListener = clickListener;
    }

    @Override
    public final void onClick(View v, int position, com.mikepenz.fastadapter.FastAdapter<com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>> fastAdapter, com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder> item) {
        // Other item types in the same adapter are ignored, even if they use a UserItemBinding.
        if(item instanceof BlockUserItem){
            clickListener.invoke(v, item);
        }
    }
}
