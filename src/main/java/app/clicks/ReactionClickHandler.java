/*
 * Sends taps on the two image views of a HomeFriendsAdapter row to RoomListState.onHeaderClick,
 * after RoomListState.updateSelectionStyle has been applied to the tapped view. FastAdapter binds
 * the views that onBindMany returns and calls onClick with the tapped view and its row's item.
 */
package app.clicks;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.HomeFriendsAdapter;
import app.ui.binding.CardBinding;

import com.mikepenz.fastadapter.listeners.ClickEventHook;

import kotlin.jvm.functions.Function2;

import hl.Intrinsics;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import java.util.List;

import kotlin.Unit;

/**
 * Wires clicks for the two image views of HomeFriendsAdapter's ViewHolder. Any other holder gets a null list and
 * no views.
 */
public final class ReactionClickHandler extends ClickEventHook {
    public final RoomListState listeners;

    public ReactionClickHandler(RoomListState listeners) {
        super();
        this.listeners = listeners;
    }

    @Override
    public List<View> onBindMany(RecyclerView.ViewHolder holder) {
        ArrayList list;
        if (holder instanceof HomeFriendsAdapter.ViewHolder) {
            CardBinding cardBinding = ((HomeFriendsAdapter.ViewHolder) holder).binding;
            // secondView is listed before firstView. Both are cast to AppCompatImageView, so a
            // binding whose views are of another type throws ClassCastException here.
            list = CollectionsKt.arrayListOf(new AppCompatImageView[]{(AppCompatImageView) cardBinding.secondView, (AppCompatImageView) cardBinding.firstView});
        } else {
            list = null;
        }
        return list;
    }

    @Override
    public void onClick(View v, int i, com.mikepenz.fastadapter.FastAdapter fastAdapter, com.mikepenz.fastadapter.IItem clickedItem) {
        // The cast holds because only HomeFriendsAdapter holders get views wired. Both image views
        // reach the same callback and can be told apart only through v.
        HomeFriendsAdapter item = (HomeFriendsAdapter) clickedItem;
        Intrinsics.f(v, "v");
        Function2<View, HomeFriendsAdapter, Unit> function2 = this.listeners.onHeaderClick;
        // If no onHeaderClick is set, the tap is ignored and no styling is applied.
        if (function2 != null) {
            RoomListState.updateSelectionStyle(this.listeners, v);
            function2.invoke(v, item);
        }
    }
}
