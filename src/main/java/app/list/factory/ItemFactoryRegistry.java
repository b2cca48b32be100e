/*
 * Keeps one static, insertion-ordered map from each adapter extension class to the ItemFactory
 * registered for it.
 */
package app.list.factory;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;

import com.mikepenz.fastadapter.IAdapterExtension;
import com.mikepenz.fastadapter.IItem;

public final class ItemFactoryRegistry {

    public static final LinkedHashMap<Class<? extends IAdapterExtension<? extends IItem<? extends RecyclerView.ViewHolder>>>, ItemFactory<?>> factories = new LinkedHashMap<>();
}
