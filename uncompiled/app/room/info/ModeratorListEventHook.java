package app.room.info;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

import app.ui.binding.ModeratorListItemBinding;
import app.util.ViewUtils;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards clicks on a moderator row's demote button to the listener.
 */
public final class ModeratorListEventHook extends aj.a_2<com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>> {
    public final Function3 listener;

    public ModeratorListEventHook(Function3 function3) {
        this.listener = function3;
    }

    @Override
    public final View a(RecyclerView.ViewHolder viewHolder) {
        // Only holders bound to ModeratorListItemBinding supply a view. Any other holder goes to
        // aj.c_2.a_2.a, and null is returned.
        if (viewHolder instanceof vi.a_2) {
            ViewBinding viewBinding = ((vi.a_2) viewHolder).u;
            if (viewBinding instanceof ModeratorListItemBinding) {
                return ((ModeratorListItemBinding) viewBinding).rootView;
            }
        }
        aj.c_2.a_2.a(viewHolder, this);
        return null;
    }

    @Override
    public final List<View> b(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof vi.a_2) {
            ViewBinding viewBinding = ((vi.a_2) viewHolder).u;
            if (viewBinding instanceof ModeratorListItemBinding) {
                // The demote button is the only child view that receives clicks.
                return ViewUtils.listOf(new AppCompatButton[]{((ModeratorListItemBinding) viewBinding).demoteButton});
            }
        }
        aj.c_2.a_2.b(viewHolder, this);
        return null;
    }

    @Override
    public final void c(View view, int position, ti.b_2<com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>> fastAdapter,
            com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder> item) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Clicks are forwarded only for moderator rows. Items of other types are ignored.
        if (item instanceof ModeratorListItem) {
            this.listener.invoke(view, item, position);
        }
    }
}
