/*
 * Routes taps on whole kick-user rows to a two-argument callback. For rows whose binding is a
 * LinearLayoutCompatTextBinding, onBind and onBindMany give FastAdapter the row's root layout as
 * the clickable view. onClick passes the tapped view and the item to the callback only when the
 * item is a KickUserItem; the position is not forwarded.
 */
package participant;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function2;

import java.util.List;

import app.ui.binding.LinearLayoutCompatTextBinding;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.binding.BindingViewHolder;
import app.extensions.BindingUtils;
import com.mikepenz.fastadapter.listeners.EventHook;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import hl.Intrinsics;

public final class KickUserClickHelper extends ClickEventHook<IItem<? extends RecyclerView.ViewHolder>> {
    public final Function2 clickListener;

    public KickUserClickHelper(Function2 listener) {
        super();
        this.clickListener = listener;
    }

    @Override
    public final View onBind(RecyclerView.ViewHolder holder) {
        // Any other holder or binding kind falls back to the default hook and gets no view, so no
        // click listener is attached to it.
        if (holder instanceof BindingViewHolder) {
            ViewBinding viewBinding = ((BindingViewHolder) holder).getBinding();
            if (viewBinding instanceof LinearLayoutCompatTextBinding) {
                return ((LinearLayoutCompatTextBinding) viewBinding).root;
            }
        }
        EventHook.DefaultImpls.onBind(this, holder);
        return null;
    }

    @Override
    public final List<View> onBindMany(RecyclerView.ViewHolder holder) {
        if (holder instanceof BindingViewHolder) {
            ViewBinding viewBinding = ((BindingViewHolder) holder).getBinding();
            if (viewBinding instanceof LinearLayoutCompatTextBinding) {
                return BindingUtils.listOf(new LinearLayoutCompat[]{((LinearLayoutCompatTextBinding) viewBinding).root});
            }
        }
        EventHook.DefaultImpls.onBindMany(this, holder);
        return null;
    }

    @Override
    public final void onClick(View view, int position, FastAdapter<IItem<? extends RecyclerView.ViewHolder>> fastAdapterUtils, IItem<? extends RecyclerView.ViewHolder> item) {
        Intrinsics.f(view, "v");
        // Items of other kinds sharing the adapter are ignored, so the callback only ever receives
        // KickUserItem instances.
        if (item instanceof KickUserItem) {
            this.clickListener.invoke(view, item);
        }
    }
}
