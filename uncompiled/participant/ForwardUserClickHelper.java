package participant;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import gl.q_2;

import java.util.List;

import app.adapter.AdapterItem;
import app.adapter.FastAdapterUtils;
import com.mikepenz.fastadapter.binding.BindingViewHolder;
import app.extensions.BindingUtils;
import app.support.EventHook;
import app.support.ItemClickHook;
import app.ui.binding.ForwardUserItemBinding;
import hl.Intrinsics;

/**
 * Click hook bound only to the send button of ForwardUserItemBinding rows. The listener receives
 * the view, the item and the adapter position.
 */
public final class ForwardUserClickHelper extends ItemClickHook<AdapterItem<? extends RecyclerView.ViewHolder>> {
    public final q_2 clickListener;

    public ForwardUserClickHelper(q_2 listener) {
        super();
        this.clickListener = listener;
    }

    @Override
    public final View bindView(RecyclerView.ViewHolder holder) {
        // Any other holder is handed to the EventHook defaults, and this method then returns null,
        // so no view is bound.
        if (holder instanceof BindingViewHolder) {
            ViewBinding viewBinding = ((BindingViewHolder) holder).binding;
            if (viewBinding instanceof ForwardUserItemBinding) {
                return ((ForwardUserItemBinding) viewBinding).sendButton;
            }
        }
        EventHook.Defaults.bindView(holder, this);
        return null;
    }

    @Override
    public final List<View> bindViews(RecyclerView.ViewHolder holder) {
        if (holder instanceof BindingViewHolder) {
            ViewBinding viewBinding = ((BindingViewHolder) holder).binding;
            if (viewBinding instanceof ForwardUserItemBinding) {
                // A one-element list holding only the send button.
                return BindingUtils.listOf(new Button[]{((ForwardUserItemBinding) viewBinding).sendButton});
            }
        }
        EventHook.Defaults.bindViews(holder, this);
        return null;
    }

    @Override
    public final void onClick(View view, int position, FastAdapterUtils<AdapterItem<? extends RecyclerView.ViewHolder>> fastAdapterUtils, AdapterItem<? extends RecyclerView.ViewHolder> item) {
        Intrinsics.f(view, "v");
        // Clicks on items of any other type are ignored.
        if (item instanceof ForwardUserItem) {
            this.clickListener.g(view, item, position);
        }
    }
}
