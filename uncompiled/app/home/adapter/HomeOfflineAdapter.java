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

import app.view.coroutines.a0;
import app.view.coroutines.q0_2;

import ti.c_2;
import ti.e_2;
import ti.o;

/**
 * Expandable header row titled with the offline string. The action returned by n() always yields
 * true.
 */
public final class HomeOfflineAdapter extends xi.a_2 implements e_2<HomeOfflineAdapter>, o {
    public ExpandItemBinding bind;
    public Function4<View, c_2<HomeOfflineAdapter>, HomeOfflineAdapter, Integer, Boolean> offlineAction = new OfflineAction();

    public static final class OfflineViewHolder extends RecyclerView.ViewHolder {
        public final ExpandItemBinding binding;

        public OfflineViewHolder(ExpandItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    // Click handler that always returns true.
    private static final class OfflineAction extends Lambda<Boolean> implements Function4<View, c_2<HomeOfflineAdapter>, HomeOfflineAdapter, Integer, Boolean> {
        OfflineAction() {
            // Arity 4 matches the four arguments that v receives.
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
        if (other != null && HomeOfflineAdapter.class == other.getClass()) {
            // Equal only to the same class with an equal field a. hashCode uses a too, so equal
            // items hash alike.
            zi.a_2 item = (HomeOfflineAdapter) other;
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
        return new OfflineViewHolder(this.bind);
    }

    @Override
    public final View r(Context context, RecyclerView parent) {
        // The binding is kept in bind for s, which wraps it instead of the view argument, so r
        // must run before each s.
        this.bind = ExpandItemBinding.inflate(ViewExtensions.getInflater(context), parent);
        LinearLayoutCompat linearLayoutCompat = this.bind.root;
        return linearLayoutCompat;
    }

    @Override
    public final int f() {
        return R.id.adapter_home_offline_item_id;
    }

    @Override
    public final void g(RecyclerView.ViewHolder holder) {
        OfflineViewHolder viewHolder = (OfflineViewHolder) holder;
        viewHolder.binding.title.setText(null);
        // Recycling clears the title and calls b() on the arrow's animator before the holder is
        // reused.
        a0.a(viewHolder.binding.iconArrowView).b();
    }

    @Override
    public final void m(RecyclerView.ViewHolder holder, List list) {
        OfflineViewHolder viewHolder = (OfflineViewHolder) holder;
        super.m(viewHolder, list);
        ExpandItemBinding binding = viewHolder.binding;
        binding.title.setText(ViewExtensions.getContext(binding).getString(R.string.offline));
        // The leading icon is hidden here, unlike in the room row, which shows it.
        ViewExtensions.hide(viewHolder.binding.iconView);
        q0_2 animator = a0.a(viewHolder.binding.iconArrowView);
        // The arrow turns to 180 degrees while d_3 is true and back to 0 otherwise. The turn goes
        // through the animator, not a direct rotation.
        animator.c(this.d_3 ? 180.0f : 0.0f);
        animator.f();
    }

    @Override
    public final Function4<View, c_2<HomeOfflineAdapter>, HomeOfflineAdapter, Integer, Boolean> n() {
        return this.offlineAction;
    }
}
