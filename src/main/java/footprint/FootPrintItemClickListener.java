/*
 * Attaches a click hook to the root view of each foot-print row and forwards clicks on
 * FootPrintItem entries to a two-argument handler, passing the clicked view and the item.
 */
package footprint;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.binding.BindingViewHolder;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter.listeners.EventHook;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function2;

import hl.i_2;

import java.util.List;

import app.ui.binding.FootPrintListItemBinding;


// Forwards clicks on a foot print row to the given handler
public final class FootPrintItemClickListener extends ClickEventHook<IItem<? extends RecyclerView.ViewHolder>> {

    public final Function2 clickHandler;

    public FootPrintItemClickListener(Function2 clickHandler) {
        super();
        this.clickHandler = clickHandler;
    }

    @Override
    public final View onBind(RecyclerView.ViewHolder viewHolder) {
        // Only a binding holder whose binding is a FootPrintListItemBinding gets the hook; any
        // other holder goes to the library default and gets null, so no view is attached.
        if (viewHolder instanceof BindingViewHolder) {
            ViewBinding binding = ((BindingViewHolder<?>) viewHolder).getBinding();
            if (binding instanceof FootPrintListItemBinding) {
                return ((FootPrintListItemBinding) binding).rootView;
            }
        }
        EventHook.DefaultImpls.onBind(this, viewHolder);
        return null;
    }

    @Override
    public final List<View> onBindMany(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof BindingViewHolder) {
            ViewBinding binding = ((BindingViewHolder<?>) viewHolder).getBinding();
            if (binding instanceof FootPrintListItemBinding) {
                // Returns a one-element list holding the same root view that onBind returns.
                return CollectionsKt.listOf(new View[]{((FootPrintListItemBinding) binding).rootView});
            }
        }
        EventHook.DefaultImpls.onBindMany(this, viewHolder);
        return null;
    }

    @Override
    public final void onClick(View v, int position,
                        FastAdapter<IItem<? extends RecyclerView.ViewHolder>> fastAdapter,
                        IItem<? extends RecyclerView.ViewHolder> item) {
        i_2.f(v, "v");
        // Items of any other type are ignored, so the handler can cast its second argument to
        // FootPrintItem.
        if (item instanceof FootPrintItem) {
            this.clickHandler.invoke(v, item);
        }
    }
}
