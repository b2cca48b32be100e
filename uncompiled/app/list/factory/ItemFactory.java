package app.list.factory;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IAdapterExtension;
import com.mikepenz.fastadapter.IItem;
import ui.a_2;

/**
 * Factory for item type T; create takes an a_2 and returns a wi.d.
 */
public interface ItemFactory<T extends IAdapterExtension<? extends IItem<? extends RecyclerView.ViewHolder>>> {
    wi.d create(a_2 fastAdapter);
}
