/*
 * Routes clicks on language rows to a function supplied by the caller. FastAdapter asks onBind and
 * onBindMany for the views to listen on; for holders built on LanguageItemBinding these are the
 * row root and its radio button. onClick then passes the clicked view and item to clickHandler,
 * but only when the item is a LanguageAdapter. Other holders get the EventHook default call and a
 * null result, so no listener is attached to them.
 */
package app.language;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LanguageItemBinding;
import com.mikepenz.fastadapter.binding.BindingViewHolder;
import kotlin.jvm.functions.Function2;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter.listeners.EventHook;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import kotlin.collections.CollectionsKt;
import androidx.viewbinding.ViewBinding;

import java.util.List;

public final class LanguageItemDelegate extends ClickEventHook<IItem<? extends RecyclerView.ViewHolder>> {
    public final Function2 clickHandler;

    @Override
    public View onBind(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof BindingViewHolder) {
            ViewBinding binding = ((BindingViewHolder) viewHolder).getBinding();
            if (binding instanceof LanguageItemBinding) {
                return ((LanguageItemBinding) binding).root;
            }
        }
        EventHook.DefaultImpls.onBind(this, viewHolder);
        return null;
    }

    @Override
    public List<View> onBindMany(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof BindingViewHolder) {
            ViewBinding binding = ((BindingViewHolder) viewHolder).getBinding();
            if (binding instanceof LanguageItemBinding) {
                // Listing the radio button as well means a tap that lands on it also reaches
                // onClick, not only taps on the root.
                return CollectionsKt.<View>listOf(new RadioButton[]{((LanguageItemBinding) binding).switchLanguage});
            }
        }
        EventHook.DefaultImpls.onBindMany(this, viewHolder);
        return null;
    }

    public LanguageItemDelegate(Function2 function2) {
        this.clickHandler = function2;
    }

    @Override
    public void onClick(final View view, int i, final FastAdapter<IItem<? extends RecyclerView.ViewHolder>> fastAdapterUtils, final IItem<? extends RecyclerView.ViewHolder> item) {
        if (item instanceof LanguageAdapter) {
            this.clickHandler.invoke(view, item);
        }
    }
}
