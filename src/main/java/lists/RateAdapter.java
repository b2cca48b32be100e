package lists;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import kotlin.jvm.functions.Function2;

/**
 * The reviews list of RatesActivity: its item adapter and fast adapter (set by the activity), and
 * the row press and long-press callbacks.
 */
public final class RateAdapter {
    public final Function2 onItemPressed;
    public final Function2 onItemLongClicked;
    public ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> itemAdapter;
    public FastItemAdapter<IItem<? extends RecyclerView.ViewHolder>> fastAdapter;

    public RateAdapter(Function2 onItemPressed, Function2 onItemLongClicked) {
        this.onItemPressed = onItemPressed;
        this.onItemLongClicked = onItemLongClicked;
    }

    public final int indexOf(IItem<? extends RecyclerView.ViewHolder> item) {
        return fastAdapter.getAdapterPosition(item);
    }
}
