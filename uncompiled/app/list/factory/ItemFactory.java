package app.list.factory;

import androidx.recyclerview.widget.RecyclerView;

import ti.d;
import ti.j_2;
import ui.a_2;

/**
 * Factory for item type T; create takes an a_2 and returns a wi.d.
 */
public interface ItemFactory<T extends d<? extends j_2<? extends RecyclerView.ViewHolder>>> {
    wi.d create(a_2 fastAdapter);
}
