/*
 * Sends clicks on the avatar image of HomeEmailAdapter rows to RoomListState.onBannerClick.
 * FastAdapter asks onBind which view of each holder to wire, then calls onClick with the clicked
 * view and its row's item.
 */
package app.clicks;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.HomeEmailAdapter;

import com.mikepenz.fastadapter.listeners.ClickEventHook;

import kotlin.jvm.functions.Function2;

import hl.Intrinsics;

import kotlin.Unit;

/**
 * Wires a single view, the icon of HomeEmailAdapter's ViewHolder. Other holders get null.
 */
public final class ImageClickHandler extends ClickEventHook {
    /**
     * Read at click time, so whichever onBannerClick is current at that moment is used.
     */
    public final RoomListState listeners;

    public ImageClickHandler(RoomListState listeners) {
        super();
        this.listeners = listeners;
    }

    @Override
    public View onBind(RecyclerView.ViewHolder holder) {
        AppCompatImageView appCompatImageView = null;
        if (holder instanceof HomeEmailAdapter.ViewHolder) {
            appCompatImageView = (AppCompatImageView) ((HomeEmailAdapter.ViewHolder) holder).binding.avatarView;
        }
        return appCompatImageView;
    }

    @Override
    public void onClick(View v, int i, com.mikepenz.fastadapter.FastAdapter fastAdapter, com.mikepenz.fastadapter.IItem clickedItem) {
        // The cast relies on onBind wiring views only for HomeEmailAdapter holders; the item is
        // the one bound to the clicked row.
        HomeEmailAdapter item = (HomeEmailAdapter) clickedItem;
        Intrinsics.f(v, "v");
        Function2<View, HomeEmailAdapter, Unit> function2 = this.listeners.onBannerClick;
        // With no onBannerClick set, the click does nothing, not even the selection styling.
        if (function2 != null) {
            RoomListState.updateSelectionStyle(this.listeners, v);
            function2.invoke(v, item);
        }
    }
}
