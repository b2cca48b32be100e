package participant;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function2;

import java.util.List;

import app.ui.binding.LinearLayoutCompatTextBinding;

import app.adapter.AdapterItem;
import app.adapter.FastAdapterUtils;
import com.mikepenz.fastadapter.binding.BindingViewHolder;
import app.extensions.BindingUtils;
import app.support.EventHook;
import app.support.ItemClickHook;
import hl.Intrinsics;

/**
 * Click hook bound to the whole row root of LinearLayoutCompatTextBinding rows. The listener
 * receives the view and the item, but not the position.
 */
public final class KickUserClickHelper extends ItemClickHook<AdapterItem<? extends RecyclerView.ViewHolder>> {
    public final Function2 clickListener;

    public KickUserClickHelper(Function2 listener) {
        super();
        this.clickListener = listener;
    }

    @Override
    public final View bindView(RecyclerView.ViewHolder holder) {
        if (holder instanceof BindingViewHolder) {
            ViewBinding viewBinding = ((BindingViewHolder) holder).binding;
            // This matches any holder that uses this binding type, not only kick rows. onClick
            // does the filtering by item type.
            if (viewBinding instanceof LinearLayoutCompatTextBinding) {
                return ((LinearLayoutCompatTextBinding) viewBinding).root;
            }
        }
        // Other holders fall through to the EventHook defaults, and the method then returns null.
        EventHook.Defaults.bindView(holder, this);
        return null;
    }

    @Override
    public final List<View> bindViews(RecyclerView.ViewHolder holder) {
        if (holder instanceof BindingViewHolder) {
            ViewBinding viewBinding = ((BindingViewHolder) holder).binding;
            if (viewBinding instanceof LinearLayoutCompatTextBinding) {
                return BindingUtils.listOf(new LinearLayoutCompat[]{((LinearLayoutCompatTextBinding) viewBinding).root});
            }
        }
        EventHook.Defaults.bindViews(holder, this);
        return null;
    }

    @Override
    public final void onClick(View view, int position, FastAdapterUtils<AdapterItem<? extends RecyclerView.ViewHolder>> fastAdapterUtils, AdapterItem<? extends RecyclerView.ViewHolder> item) {
        Intrinsics.f(view, "v");
        // Clicks on items that are not KickUserItem never reach the listener.
        if (item instanceof KickUserItem) {
            this.clickListener.invoke(view, item);
        }
    }
}
