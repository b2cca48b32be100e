package app.list.factory;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IAdapterExtension;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.FastAdapter;

/**
 * Factory for extension type T; create takes the FastAdapter it extends and returns the extension.
 */
public interface ItemFactory<T extends IAdapterExtension<? extends IItem<? extends RecyclerView.ViewHolder>>> {
    IAdapterExtension create(FastAdapter fastAdapter);
}
