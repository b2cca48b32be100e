package app.leaderboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.MerchantListBinding;

/**
 * Forwards taps on merchant rows to onClick, with the clicked view and the item.
 */
public final class MerchantClickHook extends aj.a_2<com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>> {

    public final kotlin.jvm.functions.Function2 onClick;

    public MerchantClickHook(kotlin.jvm.functions.Function2 onClick) {
        this.onClick = onClick;
    }

    @Override
    public void c(View v, int pos, com.mikepenz.fastadapter.FastAdapter<com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>> adapter,
                  com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder> item) {
        // Clicks on other item kinds in the same adapter are ignored.
        if (item instanceof MerchantItem) {
            onClick.invoke(v, item);
        }
    }

    @Override
    public View a(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof vi.a_2) {
            androidx.viewbinding.ViewBinding binding = ((vi.a_2) viewHolder).u;

            // For a merchant row, only the username view is the click target.
            if (binding instanceof MerchantListBinding)
                return ((MerchantListBinding) binding).username;
        }

        aj.c_2.a_2.a(viewHolder, this);
        return null;
    }

    @Override
    public List<View> b(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof vi.a_2) {
            androidx.viewbinding.ViewBinding binding = ((vi.a_2) viewHolder).u;

            if (binding instanceof MerchantListBinding) {
                // Merchant rows add no further click targets.
                return new ArrayList<>();
            }
        }

        aj.c_2.a_2.b(viewHolder, this);
        return null;
    }
}
