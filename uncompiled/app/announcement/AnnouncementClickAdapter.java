package app.announcement;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AnnouncementItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Click hook for the announcement list. It wires only the detailsAction view of rows bound with
 * AnnouncementItemBinding.
 */
public final class AnnouncementClickAdapter extends aj.a_2<ti.j_2<? extends RecyclerView.ViewHolder>> {
    public final gl.p_2 clickListener;
    public AnnouncementClickAdapter(gl.p_2 clickListener) {
        super();
        this.clickListener = clickListener;
    }
    @Override
    public View a(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof vi.a_2) {
            final x1.a_2 viewBinding = ((vi.a_2)viewHolder).u;
            if (viewBinding instanceof AnnouncementItemBinding) {
                return ((AnnouncementItemBinding)viewBinding).detailsAction;
            }
        }
        // For any other holder, the aj.c_2.a_2 default runs and null is returned.
        aj.c_2.a_2.a(viewHolder, this);
        return null;
    }
    @Override
    public List<View> b(RecyclerView.ViewHolder vh) {
        if (vh instanceof vi.a_2) {
            final x1.a_2 vb = ((vi.a_2) vh).u;
            if (vb instanceof AnnouncementItemBinding) {
                final AnnouncementItemBinding c = (AnnouncementItemBinding) vb;

                // Always empty for announcement rows, so no extra views are wired beyond the one
                // from a().
                final List<View> cv = new ArrayList<View>();
                return cv;
            }
        }
        aj.c_2.a_2.b(vh, this);
        return null;
    }
    @Override
    public void c(View v, int position, ti.b_2<ti.j_2<? extends RecyclerView.ViewHolder>> fastAdapter, ti.j_2<? extends RecyclerView.ViewHolder> item) {
        hl.i_2.f(v, "v");
        // Items of other types are ignored; the listener gets the clicked view and the item.
        if (item instanceof AnnouncementItem) {
            clickListener.invoke(v, item);
        }
    }
}
