/*
 * FastAdapter click hook for leaderboard rows: rows built with LeaderboardItemBinding get its
 * click listener on their winner view, and clicks on LeaderboardItem entries are passed with the
 * clicked view to a two-argument handler.
 */
package app.people;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LeaderboardItemBinding;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.binding.BindingViewHolder;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter.listeners.EventHook;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PeopleSectionHelper extends ClickEventHook<IItem<? extends RecyclerView.ViewHolder>> {

    /**
     * Receives the clicked view and the LeaderboardItem; it is called only from onClick.
     */
    public final Function2 itemClickHandler;

    public PeopleSectionHelper(Function2 itemClickHandler) {
        this.itemClickHandler = itemClickHandler;
    }

    @Override
    public final View onBind(RecyclerView.ViewHolder holder) {
        // A holder that is not a binding view holder with a LeaderboardItemBinding falls back to
        // the EventHook default and gets null, so only the winner view of matching rows is bound.
        if (holder instanceof BindingViewHolder) {
            androidx.viewbinding.ViewBinding _instance = ((BindingViewHolder) holder).getBinding();

            if (_instance instanceof LeaderboardItemBinding) {
                LeaderboardItemBinding vh = (LeaderboardItemBinding) _instance;

                return vh.winner;
            }
        }
        EventHook.DefaultImpls.onBind(this, holder);
        return null;
    }

    @Override
    public final List<View> onBindMany(
            RecyclerView.ViewHolder holder
    ) {
        if (holder instanceof BindingViewHolder) {
            androidx.viewbinding.ViewBinding _instance = ((BindingViewHolder) holder).getBinding();

            if (_instance instanceof LeaderboardItemBinding) {
                LeaderboardItemBinding vh = (LeaderboardItemBinding) _instance;
                // Always empty for leaderboard rows, so itemLayout from onBind() is the only view
                // returned.
                List<View> list = new ArrayList<>();

                return list;
            }
        }
        // Holders that do not match get the EventHook default and a null list.
        EventHook.DefaultImpls.onBindMany(this, holder);
        return null;
    }

    @Override
    public final void onClick(
            View v,
            int pos,
            FastAdapter<IItem<? extends RecyclerView.ViewHolder>> fa,
            IItem<? extends RecyclerView.ViewHolder> item
    ) {
        // Kotlin's non-null check on the clicked view runs before the type test.
        Intrinsics.checkNotNullParameter(v, "v");

        // Items of other types are dropped, so the handler can rely on receiving a
        // LeaderboardItem.
        if (item instanceof LeaderboardItem) {
            itemClickHandler.invoke(v, item);
        }
    }

}
