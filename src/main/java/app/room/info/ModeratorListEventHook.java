/*
 * Click hook for FastAdapter. For rows bound with ModeratorListItemBinding, it picks the views to
 * watch: the row root and the demote button. It hands each click on a ModeratorListItem to a
 * Function3 taking the view, the item and the position. ModeratorListHolder.setupAdapter adds it
 * with the listener that the holder was built with.
 */
package app.room.info;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.binding.BindingViewHolder;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter.listeners.EventHook;

import app.ui.binding.ModeratorListItemBinding;
import app.util.ViewUtils;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards clicks on a moderator row's demote button to the listener.
 */
public final class ModeratorListEventHook extends ClickEventHook<com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>> {
    /**
     * Called with the clicked view, the ModeratorListItem and its adapter position.
     */
    public final Function3 listener;

    public ModeratorListEventHook(Function3 function3) {
        this.listener = function3;
    }

    @Override
    public final View onBind(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof BindingViewHolder) {
            ViewBinding viewBinding = ((BindingViewHolder) viewHolder).getBinding();
            if (viewBinding instanceof ModeratorListItemBinding) {
                // The row's root is returned, so taps anywhere on the row reach the listener, not
                // only taps on the demote button.
                return ((ModeratorListItemBinding) viewBinding).rootView;
            }
        }
        // Any other holder gets the interface's default and no view, so nothing is attached to it.
        EventHook.DefaultImpls.onBind(this, viewHolder);
        return null;
    }

    @Override
    public final List<View> onBindMany(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof BindingViewHolder) {
            ViewBinding viewBinding = ((BindingViewHolder) viewHolder).getBinding();
            if (viewBinding instanceof ModeratorListItemBinding) {
                // The demote button is watched in addition to the root view returned by onBind.
                return ViewUtils.listOf(new AppCompatButton[]{((ModeratorListItemBinding) viewBinding).demoteButton});
            }
        }
        EventHook.DefaultImpls.onBindMany(this, viewHolder);
        return null;
    }

    @Override
    public final void onClick(View view, int position, FastAdapter<com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>> fastAdapter,
            com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder> item) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Clicks on items of any other type are dropped.
        if (item instanceof ModeratorListItem) {
            this.listener.invoke(view, item, position);
        }
    }
}
