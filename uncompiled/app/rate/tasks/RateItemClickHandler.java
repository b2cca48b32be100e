package app.rate.tasks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import binding.BindingHolder;

import com.google.android.material.card.MaterialCardView;

import databinding.RateItemBinding;

import hooks.ClickHook;
import hooks.Hook;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import listing.ItemsAdapter;
import listing.ListItem;

import shared.Extensions;

/**
 * Click hook for rate rows. It binds to the card root of RateItemBinding holders and passes clicks
 * on RateItem entries to onItemClick.
 */
public final class RateItemClickHandler extends ClickHook<ListItem<? extends RecyclerView.ViewHolder>> {
    public final Function2 onItemClick;

    @Override // hooks.Hook
    public final View attachToView(RecyclerView.ViewHolder viewHolder) {
        // Only BindingHolders of RateItemBinding get a click target. Other holders go through the
        // hook defaults and get null.
        if (viewHolder instanceof BindingHolder) {
            ViewBinding viewBinding = ((BindingHolder) viewHolder).binding;
            if (viewBinding instanceof RateItemBinding) {
                return ((RateItemBinding) viewBinding).rootView;
            }
        }
        Hook.Defaults.attachToView(viewHolder, this);
        return null;
    }

    @Override // hooks.Hook
    public final List<View> attachToViews(RecyclerView.ViewHolder viewHolder) {
        // Same rule as attachToView, but returns a one-element list holding the card root.
        if (viewHolder instanceof BindingHolder) {
            ViewBinding viewBinding = ((BindingHolder) viewHolder).binding;
            if (viewBinding instanceof RateItemBinding) {
                return Extensions.listOf(new MaterialCardView[]{((RateItemBinding) viewBinding).rootView});
            }
        }
        Hook.Defaults.attachToViews(viewHolder, this);
        return null;
    }

    public RateItemClickHandler(Function2 function2) {
        this.onItemClick = function2;
    }

    @Override // hooks.ClickHook
    public final void onClick(View view, int position, ItemsAdapter<ListItem<? extends RecyclerView.ViewHolder>> itemsAdapter, ListItem<? extends RecyclerView.ViewHolder> listItem) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Clicks on other item types are ignored.
        if (listItem instanceof RateItem) {
            Function2 function2 = this.onItemClick;
            function2.invoke(view, listItem);
        }
    }
}
