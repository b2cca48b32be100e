package app.home.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ImageLoader;
import app.ext.ViewExtensions;
import app.ui.binding.ExpandItemBinding;

import com.torbenex.live.R;

import gl.Function4;

import hl.Lambda;

import java.io.Serializable;
import java.util.List;

import ti.c_2;
import ti.e_2;
import ti.o;

/**
 * Expandable header row for current chat rooms. The action returned by n() always yields true.
 */
public final class HomeRoomAdapter extends xi.a_2 implements e_2<HomeRoomAdapter>, o {
    public ExpandItemBinding bind;
    public Function4<View, c_2<HomeRoomAdapter>, HomeRoomAdapter, Integer, Boolean> roomAction = new RoomAction();

    public static final class RoomViewHolder extends RecyclerView.ViewHolder {
        public final ExpandItemBinding binding;

        public RoomViewHolder(ExpandItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    // Click handler that always returns true.
    private static final class RoomAction extends Lambda<Boolean> implements Function4<View, c_2<HomeRoomAdapter>, HomeRoomAdapter, Integer, Boolean> {
        RoomAction() {
            super(4);
        }

        @Override
        public final Object v(Object view, Object adapter, Object item, Serializable position) {
            return Boolean.TRUE;
        }
    }

    @Override
    public final void i() {
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && HomeRoomAdapter.class == other.getClass()) {
            // Equal only to the same class with an equal field a. hashCode uses a too, so equal
            // items hash alike.
            zi.a_2 item = (HomeRoomAdapter) other;
            return ImageLoader.areEqual(a, item.a);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (int) a;
    }

    @Override
    public final RecyclerView.ViewHolder s(View view) {
        return new RoomViewHolder(this.bind);
    }

    @Override
    public final View r(Context context, RecyclerView parent) {
        // The binding is kept in bind for s, which wraps it instead of the view argument, so r
        // must precede each s.
        this.bind = ExpandItemBinding.inflate(ViewExtensions.getInflater(context), parent);
        LinearLayoutCompat linearLayoutCompat = this.bind.root;
        return linearLayoutCompat;
    }

    @Override
    public final int f() {
        return R.id.adapter_home_room_item_id;
    }

    @Override
    public final void g(RecyclerView.ViewHolder holder) {
        RoomViewHolder viewHolder = (RoomViewHolder) holder;
        // Only the title is reset. Rotation and the icon are set again on every m call.
        viewHolder.binding.title.setText(null);
    }

    @Override
    public final void m(RecyclerView.ViewHolder holder, List list) {
        RoomViewHolder viewHolder = (RoomViewHolder) holder;
        super.m(viewHolder, list);
        ExpandItemBinding binding = viewHolder.binding;
        binding.title.setText(ViewExtensions.getContext(binding).getString(R.string.home_current_chat_rooms));
        // This row shows the leading icon, unlike the offline and recent rows.
        ViewExtensions.show(viewHolder.binding.iconView);
        // Rotation is set directly, with no animation: 180 degrees while d_3 is true, 0 otherwise.
        viewHolder.binding.iconArrowView.setRotation(this.d_3 ? 180.0f : 0.0f);
    }

    @Override
    public final Function4<View, c_2<HomeRoomAdapter>, HomeRoomAdapter, Integer, Boolean> n() {
        return this.roomAction;
    }
}
