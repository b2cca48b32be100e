/*
 * Routes a FastAdapter item click to one of four RoomListState callbacks, chosen by the clicked
 * item's runtime type. HomeAlertAdapter goes to onAlertClick, HomeEmailAdapter to onBannerClick,
 * HomeFriendsAdapter to onStatusClick and RoomItem to onRecentClick. invoke unboxes the position
 * and delegates to v, which does the work. Before each callback runs,
 * RoomListState.updateSelectionStyle is called with the same view.
 */
package app.clicks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.HomeAlertAdapter;
import app.home.adapter.HomeEmailAdapter;
import app.home.adapter.HomeFriendsAdapter;
import app.home.adapter.RoomItem;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import hl.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClickEventDispatcher extends Lambda<Boolean> implements Function4<View, com.mikepenz.fastadapter.IAdapter<com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>>, com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>, Integer, Boolean> {
    /**
     * Shared state that holds the click callbacks. It is read on every click, so callbacks set or
     * cleared later take effect without rebuilding this object.
     */
    public final RoomListState listeners;

    public ClickEventDispatcher(RoomListState listeners) {
        // The 4 is the Kotlin lambda arity, matching the four parameters of invoke.
        super(4);
        this.listeners = listeners;
    }

    @Override
    public Boolean invoke(View view, com.mikepenz.fastadapter.IAdapter<com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>> adapter, com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder> item, Integer position) {
        // position is unboxed here, so a null Integer throws a NullPointerException before v runs.
        return Boolean.valueOf(v(view, adapter, item, position.intValue()));
    }

    public boolean v(View view, com.mikepenz.fastadapter.IAdapter<com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>> adapter, com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder> item, int i) {
        Function2 function2;
        Intrinsics.f(adapter, "adapter");
        Intrinsics.f(item, "item");
        // The instanceof chain is ordered and stops at the first match. An item of none of the
        // four types, a null view or an unset callback leads to no call at all, and the position i
        // is never used.
        if (item instanceof HomeAlertAdapter) {
            if (view != null && (function2 = this.listeners.onAlertClick) != null) {
                RoomListState.updateSelectionStyle(this.listeners, view);
                function2.invoke(view, item);
            }
        } else if (item instanceof HomeEmailAdapter) {
            if (view != null && (function2 = this.listeners.onBannerClick) != null) {
                RoomListState.updateSelectionStyle(this.listeners, view);
                function2.invoke(view, item);
            }
        } else if (item instanceof HomeFriendsAdapter) {
            if (view != null && (function2 = this.listeners.onStatusClick) != null) {
                RoomListState.updateSelectionStyle(this.listeners, view);
                function2.invoke(view, item);
            }
        } else if ((item instanceof RoomItem) && view != null && (function2 = this.listeners.onRecentClick) != null) {
            RoomListState.updateSelectionStyle(this.listeners, view);
            function2.invoke(view, item);
        }
        // This is false whatever branch ran, so the click is never reported as handled.
        return false;
    }
}
