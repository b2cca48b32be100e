/*
 * Expandable header row of the home list that shows the online title and an arrow. createView
 * inflates the binding and keeps it in bind, and getViewHolder wraps that same binding, so
 * createView must run before getViewHolder for each row. bindView sets the title, hides the icon
 * and turns the arrow to match the expanded state, while unbindView clears the title and stops the
 * arrow's animation. Equality and hashing rest on the identifier alone.
 */
package app.home.online;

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

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;


/**
 * Expandable header row titled with the online string. The action returned by n() always yields
 * true.
 */
public final class HomeOnlineAdapter extends AbstractExpandableItem<HomeOnlineAdapter.OnlineViewHolder> implements IClickable<HomeOnlineAdapter>, IExpandable<HomeOnlineAdapter.OnlineViewHolder> {
    public ExpandItemBinding bind;
    /**
     * getOnItemClickListener hands out whatever this public field holds, so assigning it is the
     * one place the click result can change.
     */
    public Function4<View, IAdapter<HomeOnlineAdapter>, HomeOnlineAdapter, Integer, Boolean> onlineAction = new OnlineAction();

    public static final class OnlineViewHolder extends RecyclerView.ViewHolder {
        public final ExpandItemBinding binding;

        public OnlineViewHolder(ExpandItemBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    // Click handler that always returns true.
    private static final class OnlineAction extends Lambda<Boolean> implements Function4<View, IAdapter<HomeOnlineAdapter>, HomeOnlineAdapter, Integer, Boolean> {
        OnlineAction() {
            // The 4 passed to Lambda is the arity, matching the four parameters of Function4.
            super(4);
        }

        @Override
        public final Boolean invoke(View view, IAdapter<HomeOnlineAdapter> adapter, HomeOnlineAdapter item, Integer position) {
            return Boolean.TRUE;
        }
    }

    @Override
    public final void setOnPreItemClickListener(Function4<? super View, ? super IAdapter<HomeOnlineAdapter>, ? super HomeOnlineAdapter, ? super Integer, Boolean> listener) {
    }

    // The header's click action is fixed; neither listener can be replaced.
    @Override
    public final Function4<View, IAdapter<HomeOnlineAdapter>, HomeOnlineAdapter, Integer, Boolean> getOnPreItemClickListener() {
        // With null, no pre-click step runs before the item click listener.
        return null;
    }

    @Override
    public final void setOnItemClickListener(Function4<? super View, ? super IAdapter<HomeOnlineAdapter>, ? super HomeOnlineAdapter, ? super Integer, Boolean> listener) {
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && HomeOnlineAdapter.class == other.getClass()) {
            HomeOnlineAdapter item = (HomeOnlineAdapter) other;
            // Two headers with the same identifier are equal whatever their expanded state or
            // binding.
            return getIdentifier() == item.getIdentifier();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The long identifier is cut to its low 32 bits, so identifier 5 hashes to 5, and equal
        // identifiers always give equal hashes as equals requires.
        return (int) getIdentifier();
    }

    @Override
    public final OnlineViewHolder getViewHolder(View view) {
        // The view argument is ignored: the holder wraps the binding last stored by createView, so
        // a second createView before this call would pair the holder with the newer binding.
        return new OnlineViewHolder(this.bind);
    }

    @Override
    public final View createView(Context context, ViewGroup parent) {
        // The parent must be a RecyclerView, since any other ViewGroup fails this cast.
        this.bind = ExpandItemBinding.inflate(LayoutInflater.from(context), (RecyclerView) parent);
        LinearLayoutCompat linearLayoutCompat = this.bind.rootLayout;
        return linearLayoutCompat;
    }

    @Override
    public final int getType() {
        // FastAdapter uses this id as the view type, so only rows that share it reuse each other's
        // holders.
        return R.id.adapter_home_online_item_id;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.layout_home_expand_item;
    }

    @Override
    public final void unbindView(OnlineViewHolder holder) {
        OnlineViewHolder viewHolder = (OnlineViewHolder) holder;
        viewHolder.binding.titleView.setText(null);
        // Cancelling stops a running arrow rotation from carrying on after the view is recycled
        // for another row.
        ViewCompat.animate(viewHolder.binding.iconArrowView).cancel();
    }

    @Override
    public final void bindView(OnlineViewHolder holder, List<?> list) {
        OnlineViewHolder viewHolder = (OnlineViewHolder) holder;
        super.bindView(viewHolder, list);
        ExpandItemBinding binding = viewHolder.binding;
        binding.titleView.setText(binding.getRoot().getContext().getString(R.string.online));
        viewHolder.binding.iconView.setVisibility(View.GONE);
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(viewHolder.binding.iconArrowView);
        // The rotation is absolute: expanding turns the arrow from 0 to 180 degrees, collapsing
        // turns it back to 0, and rebinding in the same state leaves it where it is.
        animator.rotation(isExpanded() ? 180.0f : 0.0f);
        animator.start();
    }

    @Override
    public final Function4<View, IAdapter<HomeOnlineAdapter>, HomeOnlineAdapter, Integer, Boolean> getOnItemClickListener() {
        return this.onlineAction;
    }
}
