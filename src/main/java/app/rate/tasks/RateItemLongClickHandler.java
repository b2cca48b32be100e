/*
 * FastAdapter long-click hook for review rows that attaches to the root card of RateItemBinding
 * holders and forwards long presses on RateItem rows to the stored callback, such as
 * ItemLongClickedFunction, with the view and item.
 */
package app.rate.tasks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.fastadapter.binding.BindingViewHolder;

import com.google.android.material.card.MaterialCardView;

import databinding.RateItemBinding;

import com.mikepenz.fastadapter.listeners.EventHook;
import com.mikepenz.fastadapter.listeners.LongClickEventHook;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

import kotlin.collections.CollectionsKt;

public final class RateItemLongClickHandler extends LongClickEventHook<IItem<? extends RecyclerView.ViewHolder>> {
    /**
     * Receives the pressed view and the RateItem; its return value is ignored.
     */
    public final Function2 onItemLongClick;

    @Override // EventHook
    public final View onBind(RecyclerView.ViewHolder viewHolder) {
        // Only binding-based holders whose binding is RateItemBinding get the hook; others fall
        // back to the base behaviour and return null.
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
                // Same root card as onBind, wrapped in a one-element list.
                return CollectionsKt.listOf(new View[]{((RateItemBinding) viewBinding).rootView});
            }
        }
        super.onBindMany(viewHolder);
        return null;
    }

    public RateItemLongClickHandler(Function2 function2) {
        this.onItemLongClick = function2;
    }

    @Override // LongClickEventHook
    public final boolean onLongClick(View view, int position, FastAdapter<IItem<? extends RecyclerView.ViewHolder>> itemsAdapter, IItem<? extends RecyclerView.ViewHolder> listItem) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Long presses on other item types do not reach the callback.
        if (listItem instanceof RateItem) {
            Function2 function2 = this.onItemLongClick;
            function2.invoke(view, listItem);
        }
        // Returns true for every long press, RateItem or not, which marks the event as handled.
        return true;
    }
}
