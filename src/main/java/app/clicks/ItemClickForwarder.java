/*
 * Adapts a FastAdapter click listener to a three-argument callback for RecentMessageItem rows.
 * invoke unboxes the position, and v passes the view, the item and the position on. Other item
 * types are ignored, and the result is false every time.
 */
package app.clicks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.RecentMessageItem;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import hl.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ItemClickForwarder extends Lambda<Boolean> implements Function4<View, com.mikepenz.fastadapter.IAdapter<com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>>, com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>, Integer, Boolean> {
    /**
     * The callback receives the clicked view, the RecentMessageItem and the adapter position; for
     * example, a tap on the third row passes 2.
     */
    public final Function3<View, RecentMessageItem, Integer, Unit> listener;

    public ItemClickForwarder(Function3<? super View, ? super RecentMessageItem, ? super Integer, Unit> listener) {
        super(4);
        // The wildcard type is cast to the exact one so that v can pass View, RecentMessageItem
        // and Integer arguments; the callback is stored as given.
        this.listener = (Function3<View, RecentMessageItem, Integer, Unit>) listener;
    }

    @Override
    public Boolean invoke(View view, com.mikepenz.fastadapter.IAdapter<com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>> adapter, com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder> item, Integer position) {
        return Boolean.valueOf(v(view, adapter, item, position.intValue()));
    }

    public boolean v(View view, com.mikepenz.fastadapter.IAdapter<com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>> adapter, com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder> item, int i) {
        Intrinsics.f(view, "view");
        Intrinsics.f(adapter, "adapter");
        Intrinsics.f(item, "item");
        // Only RecentMessageItem instances reach the callback. The boxed position passed on is
        // rebuilt from the int i.
        if (item instanceof RecentMessageItem) {
            ((Function3) this.listener).invoke(view, item, Integer.valueOf(i));
        }
        return false;
    }
}
