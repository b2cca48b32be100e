/*
 * FastAdapter click hook for people rows: it attaches its click listener to the item layout of
 * rows built with PeopleItemBinding, and it passes clicks on PeopleItem entries to a two-argument
 * handler together with the clicked view.
 */
package app.people;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PeopleItemBinding;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.binding.BindingViewHolder;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter.listeners.EventHook;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PeopleItemHelper extends ClickEventHook<IItem<? extends RecyclerView.ViewHolder>> {

    /**
     * Receives the clicked view and the PeopleItem; it is invoked only from onClick.
     */
    public final Function2 itemClickHandler;

    public PeopleItemHelper(Function2 itemClickHandler) {
        this.itemClickHandler = itemClickHandler;
    }

    @Override
    public final View onBind(RecyclerView.ViewHolder holder) {
        // Only binding-based view holders carrying a PeopleItemBinding get a click target; any
        // other holder falls through to the EventHook default, and this method then returns null.
        if (holder instanceof BindingViewHolder) {
            androidx.viewbinding.ViewBinding _instance = ((BindingViewHolder) holder).getBinding();

            if (_instance instanceof PeopleItemBinding) {
                PeopleItemBinding vh = (PeopleItemBinding) _instance;

                return vh.itemLayout;
            }
        }
        EventHook.DefaultImpls.onBind(this, holder);
        return null;
    }

    @Override
    public final List<View> onBindMany(RecyclerView.ViewHolder holder) {
        if (holder instanceof BindingViewHolder) {
            androidx.viewbinding.ViewBinding _instance = ((BindingViewHolder) holder).getBinding();

            if (_instance instanceof PeopleItemBinding) {
                PeopleItemBinding vh = (PeopleItemBinding) _instance;
                // No extra views are added, so the itemLayout from onBind is the only click target
                // for these rows.
                List<View> list = new ArrayList<>();

                return list;
            }
        }
        EventHook.DefaultImpls.onBindMany(this, holder);
        return null;
    }

    @Override
    public final void onClick(View v, int pos, FastAdapter<IItem<? extends RecyclerView.ViewHolder>> fa,
            IItem<? extends RecyclerView.ViewHolder> item) {
        Intrinsics.checkNotNullParameter(v, "v");

        // Clicks on items of other types are ignored, even when they share this adapter.
        if (item instanceof PeopleItem) {
            itemClickHandler.invoke(v, item);
        }
    }
}
