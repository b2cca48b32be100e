/*
 * Routes taps on the send button of forward-user rows to a three-argument callback. FastAdapter
 * asks onBind or onBindMany which views of a bound row should get its click listener, and only
 * rows whose binding is a ForwardUserItemBinding offer their send button. onClick then passes the
 * tapped view, the item and its adapter position to the callback, but only for ForwardUserItem
 * items.
 */
package participant;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

import java.util.List;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.binding.BindingViewHolder;
import app.extensions.BindingUtils;
import com.mikepenz.fastadapter.listeners.EventHook;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import app.ui.binding.ForwardUserItemBinding;
import hl.Intrinsics;

public final class ForwardUserClickHelper extends ClickEventHook<IItem<? extends RecyclerView.ViewHolder>> {
    public final Function3 clickListener;

    public ForwardUserClickHelper(Function3 listener) {
        super();
        this.clickListener = listener;
    }

    @Override
    public final View onBind(RecyclerView.ViewHolder holder) {
        // Any other holder or binding kind falls through to the default hook and yields null, so
        // no listener is attached to those rows.
        if (holder instanceof BindingViewHolder) {
            ViewBinding viewBinding = ((BindingViewHolder) holder).getBinding();
            if (viewBinding instanceof ForwardUserItemBinding) {
                return ((ForwardUserItemBinding) viewBinding).sendButton;
            }
        }
        EventHook.DefaultImpls.onBind(this, holder);
        return null;
    }

    @Override
    public final List<View> onBindMany(RecyclerView.ViewHolder holder) {
        if (holder instanceof BindingViewHolder) {
            ViewBinding viewBinding = ((BindingViewHolder) holder).getBinding();
            if (viewBinding instanceof ForwardUserItemBinding) {
                return BindingUtils.listOf(new Button[]{((ForwardUserItemBinding) viewBinding).sendButton});
            }
        }
        EventHook.DefaultImpls.onBindMany(this, holder);
        return null;
    }

    @Override
    public final void onClick(View view, int position, FastAdapter<IItem<? extends RecyclerView.ViewHolder>> fastAdapterUtils, IItem<? extends RecyclerView.ViewHolder> item) {
        Intrinsics.f(view, "v");
        // The type check keeps items of other kinds that share the adapter away from the callback;
        // arguments go out in the order view, item, position.
        if (item instanceof ForwardUserItem) {
            this.clickListener.invoke(view, item, position);
        }
    }
}
