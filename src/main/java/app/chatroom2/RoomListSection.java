/*
 * Owns one room RecyclerView and its FastAdapter. setup builds the adapter and wires the layout,
 * the spacing and the clicks. After that, setItems replaces the whole list, updateItem replaces or
 * prepends one item, and indexOf reports an item's global position. fastAdapter is null until
 * setup runs, so setup must be called first.
 */
package app.chatroom2;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.GridSpacingDecoration;

import com.torbenex.live.R;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import hl.Intrinsics;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import kotlin.Unit;

public final class RoomListSection {

    public com.mikepenz.fastadapter.adapters.FastItemAdapter<IItem<? extends RecyclerView.ViewHolder>> fastAdapter;
    /**
     * Either callback may be null; setup then skips the matching listener.
     */
    public final Function2<View, RoomItem, Unit> onItemClick;
    public final Function3<View, RoomItem, Boolean, Unit> onItemLongClick;
    public kotlinx.coroutines.CoroutineScope scope = t4.a_2.f(ul.m_2.a.plus(app.image3.w_2.b()));

    public RoomListSection(Function2<? super View, ? super RoomItem, Unit> onItemClick, Function3<? super View, ? super RoomItem, ? super Boolean, Unit> onItemLongClick) {
        this.onItemClick = (Function2<View, RoomItem, Unit>) onItemClick;
        this.onItemLongClick = (Function3<View, RoomItem, Boolean, Unit>) onItemLongClick;
    }

    public final void updateItem(RoomItem item) {
        Intrinsics.f(item, "item");
        // The item is mapped to its adapter position and then to a global position; an index below
        // 0 is treated as not found.
        int position = fastAdapter.getAdapterPosition(item);
        int index = fastAdapter.getGlobalPosition(position);
        int code = 0;
        if (index >= 0) {
            // Setting the item at the found index keeps the row in place instead of moving it.
            fastAdapter.set(index, item);
            code = 1;
        }
        if (code == 0) {
            // Not in the list yet: insert it at the top
            com.mikepenz.fastadapter.adapters.ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> itemAdapter = fastAdapter.getItemAdapter();
            itemAdapter.add(0, item);
        }
    }

    public final void setup(Bundle savedInstanceState, RecyclerView recyclerView) {
        com.mikepenz.fastadapter.adapters.ItemAdapter itemAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
        fastAdapter = new com.mikepenz.fastadapter.adapters.FastItemAdapter<>(itemAdapter);

        // Vertical list layout
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(fastAdapter);
        // getDimension returns a float in pixels; the cast drops the fraction, so 12.75 becomes
        // 12.
        int n = (int) recyclerView.getContext().getResources().getDimension(R.dimen.recycler_spacing);
        recyclerView.addItemDecoration(new GridSpacingDecoration(1,
                n));
        fastAdapter.withSavedInstanceState(savedInstanceState);
        Function3<View, RoomItem, Boolean, Unit> onLongClick = onItemLongClick;
        if (onLongClick != null) {
            // Long clicks go through FavoriteClickHandler, which forwards only RoomItem rows,
            // together with their favorite flag.
            fastAdapter.setOnLongClickListener(new FavoriteClickHandler(onLongClick));
        }
        Function2<View, RoomItem, Unit> onClick = onItemClick;
        if (onClick != null) {
            fastAdapter.addEventHook(new RoomItemClickHook(onClick));
        }
    }

    public final int indexOf(RoomItem item) {
        int position = fastAdapter.getAdapterPosition(item);
        return fastAdapter.getGlobalPosition(position);
    }

    public final void setItems(List<RoomItem> items) {
        Intrinsics.f(items, "items");
        // Clearing first makes the call a full replacement; an empty list leaves the section
        // empty.
        fastAdapter.clear();
        fastAdapter.add(items);
    }
}
