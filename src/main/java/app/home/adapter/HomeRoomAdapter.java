/*
 * Describes the expandable chat-rooms group header in a FastAdapter list. createView inflates
 * layout_home_expand_item into the RecyclerView parent and saves the binding in bind for
 * getViewHolder, so createView must run first for each item. bindView sets the title from
 * R.string.home_current_chat_rooms, shows the leading icon and snaps the arrow to the state given
 * by isExpanded(). Because no animation is started, unbindView only clears the title. The
 * item-click getter returns the roomAction field.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ExpandItemBinding;

import com.torbenex.live.R;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IClickable;
import com.mikepenz.fastadapter.IExpandable;
import com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

import java.util.List;


public final class HomeRoomAdapter extends AbstractExpandableItem<HomeRoomAdapter.RoomViewHolder> implements IClickable<HomeRoomAdapter>, IExpandable<HomeRoomAdapter.RoomViewHolder> {
    public ExpandItemBinding bind;
    /**
     * getOnItemClickListener returns this field and the setters do nothing, so replacing this
     * field is how the click action changes.
     */
    public Function4<View, IAdapter<HomeRoomAdapter>, HomeRoomAdapter, Integer, Boolean> roomAction = new RoomAction();

    public static final class RoomViewHolder extends RecyclerView.ViewHolder {
        public final ExpandItemBinding binding;

        public RoomViewHolder(ExpandItemBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    // Click handler that always returns true.
    private static final class RoomAction extends Lambda<Boolean> implements Function4<View, IAdapter<HomeRoomAdapter>, HomeRoomAdapter, Integer, Boolean> {
        RoomAction() {
            // 4 is the arity passed to Lambda, one for each Function4 argument.
            super(4);
        }

        @Override
        public final Boolean invoke(View view, IAdapter<HomeRoomAdapter> adapter, HomeRoomAdapter item, Integer position) {
            return Boolean.TRUE;
        }
    }

    @Override
    public final void setOnPreItemClickListener(Function4<? super View, ? super IAdapter<HomeRoomAdapter>, ? super HomeRoomAdapter, ? super Integer, Boolean> listener) {
    }

    // The header's click action is fixed; neither listener can be replaced.
    @Override
    public final Function4<View, IAdapter<HomeRoomAdapter>, HomeRoomAdapter, Integer, Boolean> getOnPreItemClickListener() {
        return null;
    }

    @Override
    public final void setOnItemClickListener(Function4<? super View, ? super IAdapter<HomeRoomAdapter>, ? super HomeRoomAdapter, ? super Integer, Boolean> listener) {
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && HomeRoomAdapter.class == other.getClass()) {
            HomeRoomAdapter item = (HomeRoomAdapter) other;
            // Two room headers are equal when their identifiers match; nothing else is compared.
            return getIdentifier() == item.getIdentifier();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (int) getIdentifier();
    }

    @Override
    public final RoomViewHolder getViewHolder(View view) {
        return new RoomViewHolder(this.bind);
    }

    @Override
    public final View createView(Context context, ViewGroup parent) {
        // Needs a RecyclerView parent; any other ViewGroup type fails the cast.
        this.bind = ExpandItemBinding.inflate(LayoutInflater.from(context), (RecyclerView) parent);
        LinearLayoutCompat linearLayoutCompat = this.bind.rootLayout;
        return linearLayoutCompat;
    }

    @Override
    public final int getType() {
        // Its own type id keeps room holders apart from the offline and recent headers, which use
        // the same layout.
        return R.id.adapter_home_room_item_id;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.layout_home_expand_item;
    }

    @Override
    public final void unbindView(RoomViewHolder holder) {
        RoomViewHolder viewHolder = (RoomViewHolder) holder;
        viewHolder.binding.titleView.setText(null);
    }

    @Override
    public final void bindView(RoomViewHolder holder, List<?> list) {
        RoomViewHolder viewHolder = (RoomViewHolder) holder;
        super.bindView(viewHolder, list);
        ExpandItemBinding binding = viewHolder.binding;
        binding.titleView.setText(binding.getRoot().getContext().getString(R.string.home_current_chat_rooms));
        // Set explicitly on every bind, so the icon is shown whatever state the inflated layout
        // starts in.
        viewHolder.binding.iconView.setVisibility(View.VISIBLE);
        // Set directly rather than animated: expanded gives 180 degrees and collapsed gives 0,
        // applied at once even on rebind.
        viewHolder.binding.iconArrowView.setRotation(isExpanded() ? 180.0f : 0.0f);
    }

    @Override
    public final Function4<View, IAdapter<HomeRoomAdapter>, HomeRoomAdapter, Integer, Boolean> getOnItemClickListener() {
        return this.roomAction;
    }
}
