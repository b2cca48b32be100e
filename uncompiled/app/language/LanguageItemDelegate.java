package app.language;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LanguageItemBinding;
import binding.BindingViewHolder;
import functions.Function2;
import hooks.ClickHook;
import hooks.EventHook;
import items.FastAdapterUtils;
import items.ListItem;
import util.ListUtils;
import viewbinding.ViewBinding;

import java.util.List;

/**
 * Sends clicks on language rows to clickHandler. Both the row root and its radio button are
 * hooked.
 */
public final class LanguageItemDelegate extends ClickHook<ListItem<? extends RecyclerView.ViewHolder>> {
    public final Function2 clickHandler;

    @Override
    public View onBind(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof BindingViewHolder) {
            ViewBinding binding = ((BindingViewHolder) viewHolder).binding;
            if (binding instanceof LanguageItemBinding) {
                return ((LanguageItemBinding) binding).root;
            }
        }
        EventHook.Defaults.onBind(viewHolder, this);
        return null;
    }

    @Override
    public List<View> onBindMany(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof BindingViewHolder) {
            ViewBinding binding = ((BindingViewHolder) viewHolder).binding;
            if (binding instanceof LanguageItemBinding) {
                return ListUtils.listOf(new RadioButton[]{((LanguageItemBinding) binding).switchLanguage});
            }
        }
        EventHook.Defaults.onBindMany(viewHolder, this);
        return null;
    }

    public LanguageItemDelegate(Function2 function2) {
        this.clickHandler = function2;
    }

    @Override
    public void onClick(final View view, int i, final FastAdapterUtils<ListItem<? extends RecyclerView.ViewHolder>> fastAdapterUtils, final ListItem<? extends RecyclerView.ViewHolder> item) {
        // Only LanguageAdapter items reach the handler. The position and adapter arguments are
        // ignored.
        if (item instanceof LanguageAdapter) {
            this.clickHandler.invoke(view, item);
        }
    }
}
