/*
 * FastAdapter click hook for review rows. onBind and onBindMany hand the adapter the root card of
 * holders backed by RateItemBinding, and onClick passes the clicked view and item to the stored
 * two-argument callback, such as ItemPressedFunction.
 */
package app.rate.tasks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.fastadapter.binding.BindingViewHolder;

import com.google.android.material.card.MaterialCardView;

import databinding.RateItemBinding;

import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter.listeners.EventHook;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

import kotlin.collections.CollectionsKt;

public final class RateItemClickHandler extends ClickEventHook<IItem<? extends RecyclerView.ViewHolder>> {
    /**
     * Called with the view and the RateItem; its return value is ignored.
     */
    public final Function2 onItemClick;

    @Override // EventHook
    public final View onBind(RecyclerView.ViewHolder viewHolder) {
        // Holders that are not binding-based, or that use another binding, get no view from this
        // hook, so clicks on them are not routed here.
        if (viewHolder instanceof BindingViewHolder) {
            ViewBinding viewBinding = ((BindingViewHolder) viewHolder).getBinding();
            if (viewBinding instanceof RateItemBinding) {
                return ((RateItemBinding) viewBinding).rootView;
            }
        }
        super.onBind(viewHolder);
        return null;
    }

    @Override // EventHook
    public final List<View> onBindMany(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof BindingViewHolder) {
            ViewBinding viewBinding = ((BindingViewHolder) viewHolder).getBinding();
            if (viewBinding instanceof RateItemBinding) {
                // One-element list holding the same root card that onBind returns.
                return CollectionsKt.listOf(new View[]{((RateItemBinding) viewBinding).rootView});
            }
        }
        super.onBindMany(viewHolder);
        return null;
    }

    public RateItemClickHandler(Function2 function2) {
        this.onItemClick = function2;
    }

    @Override // ClickEventHook
    public final void onClick(View view, int position, FastAdapter<IItem<? extends RecyclerView.ViewHolder>> itemsAdapter, IItem<? extends RecyclerView.ViewHolder> listItem) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Clicks on other item types are silently dropped.
        if (listItem instanceof RateItem) {
            Function2 function2 = this.onItemClick;
            function2.invoke(view, listItem);
        }
    }
}
