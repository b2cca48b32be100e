/*
 * Click hook that attaches to the root view of each room row. On a click it passes the view and
 * the item to the stored listener, but only when the item is a RoomItem. Holders that are not
 * room-row bindings go through EventHook's default handling and get no view from this hook.
 */
package app.chatroom2;

import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter.listeners.EventHook;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import hl.Intrinsics;
import app.ui.binding.RoomsListItemBinding;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.binding.BindingViewHolder;
import androidx.viewbinding.ViewBinding;

public final class RoomItemClickHook extends ClickEventHook<IItem<? extends RecyclerView.ViewHolder>> {

    public final Function2 listener;

    @Override
    public final View onBind(RecyclerView.ViewHolder holder) {
        // Returning the binding's root view makes the whole row the click target.
        if (holder instanceof BindingViewHolder) {
            ViewBinding binding = ((BindingViewHolder<?>) holder).getBinding();
            if (binding instanceof RoomsListItemBinding) {
                return ((RoomsListItemBinding) binding).rootView;
            }
        }
        EventHook.DefaultImpls.onBind(this, holder);
        return null;
    }

    @Override
    public final List<View> onBindMany(RecyclerView.ViewHolder holder) {
        if (holder instanceof BindingViewHolder) {
            ViewBinding binding = ((BindingViewHolder<?>) holder).getBinding();
            if (binding instanceof RoomsListItemBinding) {
                RoomsListItemBinding roomsListItemBinding = (RoomsListItemBinding) binding;
                // Room rows get no extra views here; the root returned by onBind is their click
                // target.
                List<View> result = new ArrayList<>();
                return result;
            }
        }
        EventHook.DefaultImpls.onBindMany(this, holder);
        return null;
    }

    public RoomItemClickHook(Function2 listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view, int position, FastAdapter<IItem<? extends RecyclerView.ViewHolder>> adapter,
                        IItem<? extends RecyclerView.ViewHolder> item) {
        Intrinsics.f(view, "v");
        if (item instanceof RoomItem) {
            // The listener is an untyped Function2, so the RoomItem is passed as the second
            // argument without a cast.
            listener.invoke(view, item);
        }
    }
}
