/*
 * Long-click listener for the room list. For RoomItem entries it calls the wrapped listener with
 * the clicked view, the item and the room's current favorite flag, and it ignores other item
 * types. It returns false for every item.
 */
package app.chatroom2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import hl.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import kotlin.Unit;

public final class FavoriteClickHandler extends Lambda<Boolean> implements Function4<View, IAdapter<IItem<? extends RecyclerView.ViewHolder>>, IItem<? extends RecyclerView.ViewHolder>, Integer, Boolean> {

    public final Function3<View, RoomItem, Boolean, Unit> listener;

    public FavoriteClickHandler(Function3<? super View, ? super RoomItem, ? super Boolean, Unit> listener) {
        super(4);
        this.listener = (Function3<View, RoomItem, Boolean, Unit>) listener;
    }

    @Override
    public final Boolean invoke(View view, IAdapter<IItem<? extends RecyclerView.ViewHolder>> adapter, IItem<? extends RecyclerView.ViewHolder> item, Integer position) {
        Intrinsics.f(view, "view");
        Intrinsics.f(adapter, "adapter");
        Intrinsics.f(item, "item");
        if (item instanceof RoomItem) {
            // The flag is read from the room at click time; this handler never changes it.
            listener.invoke((View) view, (RoomItem) item, ((RoomItem) item).room.isFavorite() ? true : false);
        }
        return false;
    }
}
