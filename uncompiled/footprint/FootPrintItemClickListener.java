package footprint;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import gl.p_2;

import hl.i_2;

import java.util.List;

import app.ui.binding.FootPrintListItemBinding;

import ti.j_2;

// Forwards clicks on a foot print row to the given handler
public final class FootPrintItemClickListener extends aj.a_2<j_2<? extends RecyclerView.c0_2>> {

    /**
     * This handler receives the clicked view and the row item.
     */
    public final p_2 clickHandler;

    public FootPrintItemClickListener(p_2 clickHandler) {
        super();
        this.clickHandler = clickHandler;
    }

    @Override
    public final View a(RecyclerView.c0_2 viewHolder) {
        // Only holders whose binding is a foot print row yield a view. For any other holder, this
        // returns null.
        if (viewHolder instanceof vi.a_2) {
            androidx.viewbinding.ViewBinding binding = ((vi.a_2) viewHolder).u;
            if (binding instanceof FootPrintListItemBinding) {
                return ((FootPrintListItemBinding) binding).rootView;
            }
        }
        aj.c_2.a_2.a(viewHolder, this);
        return null;
    }

    @Override
    public final List<View> b(RecyclerView.c0_2 viewHolder) {
        if (viewHolder instanceof vi.a_2) {
            androidx.viewbinding.ViewBinding binding = ((vi.a_2) viewHolder).u;
            if (binding instanceof FootPrintListItemBinding) {
                // The row root is the only view listed for clicks.
                return q4.f_2.d(new ConstraintLayout[]{((FootPrintListItemBinding) binding).rootView});
            }
        }
        aj.c_2.a_2.b(viewHolder, this);
        return null;
    }

    @Override
    public final void c(View v, int position,
                        ti.b_2<j_2<? extends RecyclerView.c0_2>> fastAdapter,
                        j_2<? extends RecyclerView.c0_2> item) {
        i_2.f(v, "v");
        // Clicks on items of any other type are ignored, so the handler always gets a
        // FootPrintItem.
        if (item instanceof FootPrintItem) {
            this.clickHandler.invoke(v, item);
        }
    }
}
