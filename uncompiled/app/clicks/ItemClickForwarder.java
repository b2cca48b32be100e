package app.clicks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.RecentMessageItem;

import gl.q_2;
import gl.r_2;

import hl.Intrinsics;
import kotlin.jvm.internal.Lambda;

import vk.Unit;

/**
 * Forwards clicks on RecentMessageItem entries to a three-argument listener, together with the
 * position.
 */
public final class ItemClickForwarder extends Lambda<Boolean> implements r_2<View, com.mikepenz.fastadapter.IAdapter<com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>>, com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>, Integer, Boolean> {
    public final q_2<View, RecentMessageItem, Integer, Unit> listener;

    public ItemClickForwarder(q_2<? super View, ? super RecentMessageItem, ? super Integer, Unit> listener) {
        super(4);
        this.listener = (q_2<View, RecentMessageItem, Integer, Unit>) listener;
    }

    @Override
    public Boolean v(View view, com.mikepenz.fastadapter.IAdapter<com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>> adapter, com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder> item, Integer position) {
        return Boolean.valueOf(v(view, adapter, item, position.intValue()));
    }

    /**
     * Items of any other type are ignored. The result is always false, whether or not the listener
     * ran.
     */
    public boolean v(View view, com.mikepenz.fastadapter.IAdapter<com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>> adapter, com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder> item, int i) {
        Intrinsics.f(view, "view");
        Intrinsics.f(adapter, "adapter");
        Intrinsics.f(item, "item");
        // The position is boxed so it can be passed as the listener's third argument.
        if (item instanceof RecentMessageItem) {
            ((q_2) this.listener).g(view, item, Integer.valueOf(i));
        }
        return false;
    }
}
