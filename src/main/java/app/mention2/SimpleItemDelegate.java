/*
 * Click hook for FastAdapter that targets notification rows. When a holder is a BindingViewHolder
 * whose binding is a NotificationItemBinding, onBind and onBindMany return that row's root view,
 * alone or as a one-element list. Any other holder gets null from both, and onClick performs only
 * the non-null check on the clicked view.
 */
package app.mention2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.binding.BindingViewHolder;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter.listeners.EventHook;

import kotlin.collections.CollectionsKt;

import app.ui.binding.NotificationItemBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleItemDelegate extends ClickEventHook<IItem<? extends RecyclerView.ViewHolder>> {
    @Override
    public final View onBind(RecyclerView.ViewHolder vh) {
        // The holder type and the binding type are both checked, because a BindingViewHolder can
        // carry bindings of other row kinds in the same adapter.
        if (vh instanceof BindingViewHolder) {
            ViewBinding binding = ((BindingViewHolder<?>) vh).getBinding();
            if (binding instanceof NotificationItemBinding) {
                return ((NotificationItemBinding) binding).getRoot();
            }
        }
        // Any other holder goes to the EventHook default, and null is returned.
        EventHook.DefaultImpls.onBind(this, vh);
        return null;
    }

    @Override
    public final List<View> onBindMany(RecyclerView.ViewHolder vh) {
        if (vh instanceof BindingViewHolder) {
            ViewBinding binding = ((BindingViewHolder<?>) vh).getBinding();
            if (binding instanceof NotificationItemBinding) {
                return CollectionsKt.listOf(new View[]{((NotificationItemBinding) binding).getRoot()});
            }
        }
        // For other holders the interface default is called and its result dropped in favour of
        // null.
        EventHook.DefaultImpls.onBindMany(this, vh);
        return null;
    }

    @Override
    public final void onClick(View v, int position, FastAdapter<IItem<? extends RecyclerView.ViewHolder>> adapter, IItem<? extends RecyclerView.ViewHolder> item) {
        Intrinsics.checkNotNullParameter(v, "v");
    }
}
