package app.mention2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.NotificationItemBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies the root view of rows built from NotificationItemBinding; clicks only get a null check
 * on the view.
 */
public final class SimpleItemDelegate extends aj.a_2<ti.j_2<? extends RecyclerView.ViewHolder>> {
    @Override
    public final View a(RecyclerView.ViewHolder vh) {
        if (vh instanceof vi.a_2) {
            ViewBinding binding = ((vi.a_2) vh).u;
            if (binding instanceof NotificationItemBinding) {
                return ((NotificationItemBinding) binding).getRoot();
            }
        }
        // Any other holder goes to aj.c_2.a_2.a, and null is returned.
        aj.c_2.a_2.a(vh, this);
        return null;
    }

    @Override
    public final List<View> b(RecyclerView.ViewHolder vh) {
        if (vh instanceof vi.a_2) {
            ViewBinding binding = ((vi.a_2) vh).u;
            if (binding instanceof NotificationItemBinding) {
                // The root view is the only element of the array handed over.
                return q4.f_2.d(new ConstraintLayout[]{((NotificationItemBinding) binding).getRoot()});
            }
        }
        aj.c_2.a_2.b(vh, this);
        return null;
    }

    @Override
    public final void c(View v, int position, ti.b_2<ti.j_2<? extends RecyclerView.ViewHolder>> adapter, ti.j_2<? extends RecyclerView.ViewHolder> item) {
        Intrinsics.checkNotNullParameter(v, "v");
    }
}
