package app.clicks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.RecentMessageItem;

import gl.q_2;
import gl.r_2;

import hl.Intrinsics;
import hl.Lambda;

import vk.Unit;

/**
 * Forwards clicks on RecentMessageItem entries to a three-argument listener, together with the
 * position.
 */
public final class ItemClickForwarder extends Lambda<Boolean> implements r_2<View, ti.c_2<ti.j_2<? extends RecyclerView.c0_2>>, ti.j_2<? extends RecyclerView.c0_2>, Integer, Boolean> {
    public final q_2<View, RecentMessageItem, Integer, Unit> listener;

    public ItemClickForwarder(q_2<? super View, ? super RecentMessageItem, ? super Integer, Unit> listener) {
        super(4);
        this.listener = (q_2<View, RecentMessageItem, Integer, Unit>) listener;
    }

    @Override
    public Boolean v(View view, ti.c_2<ti.j_2<? extends RecyclerView.c0_2>> adapter, ti.j_2<? extends RecyclerView.c0_2> item, Integer position) {
        return Boolean.valueOf(v(view, adapter, item, position.intValue()));
    }

    /**
     * Items of any other type are ignored. The result is always false, whether or not the listener
     * ran.
     */
    public boolean v(View view, ti.c_2<ti.j_2<? extends RecyclerView.c0_2>> adapter, ti.j_2<? extends RecyclerView.c0_2> item, int i) {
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
