package app.list.factory;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;

import ti.d;
import ti.j_2;

public final class ItemFactoryRegistry {

    /**
     * One static map shared process-wide. LinkedHashMap keeps factories in insertion order.
     */
    public static final LinkedHashMap<Class<? extends d<? extends j_2<? extends RecyclerView.ViewHolder>>>, ItemFactory<?>> factories = new LinkedHashMap<>();
}
