/*
 * Click hook for FastAdapter lists that attaches to the card of chat room item bindings. It
 * forwards clicks on ChatRoomListItem rows to a listener as the clicked view and the item.
 */
package app.chat.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ChatRoomItemBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.binding.BindingViewHolder;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter.listeners.EventHook;

import java.util.ArrayList;
import java.util.List;

public final class ChatRoomClickHook extends ClickEventHook<IItem<? extends RecyclerView.ViewHolder>> {
    /**
     * Two-argument callback that receives the clicked view and the item.
     */
    public final Function2 listener;

    public ChatRoomClickHook(Function2 listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final View onBind(RecyclerView.ViewHolder viewHolder) {
        // For chat room bindings only the card view gets the click listener. Any other holder
        // falls back to the default and returns null, so no view is bound.
        if (viewHolder instanceof BindingViewHolder) {
            ViewBinding binding = ((BindingViewHolder<?>) viewHolder).getBinding();
            if (binding instanceof ChatRoomItemBinding) {
                return ((ChatRoomItemBinding) binding).card;
            }
        }
        EventHook.DefaultImpls.onBind(this, viewHolder);
        return null;
    }

    @Override
    public final List<View> onBindMany(RecyclerView.ViewHolder viewHolder) {
        // Chat room bindings return an empty list, so the single card view from onBind is the only
        // click target.
        if (viewHolder instanceof BindingViewHolder) {
            ViewBinding binding = ((BindingViewHolder<?>) viewHolder).getBinding();
            if (binding instanceof ChatRoomItemBinding) {
                ChatRoomItemBinding chatRoomBinding = (ChatRoomItemBinding) binding;
                return new ArrayList<>();
            }
        }
        EventHook.DefaultImpls.onBindMany(this, viewHolder);
        return null;
    }

    @Override
    public final void onClick(View view, int i, FastAdapter<IItem<? extends RecyclerView.ViewHolder>> fastAdapterUtils, IItem<? extends RecyclerView.ViewHolder> listItem) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Clicks on items of other types are ignored.
        if (listItem instanceof ChatRoomListItem) {
            this.listener.invoke(view, listItem);
        }
    }
}
