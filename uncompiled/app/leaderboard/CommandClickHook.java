package app.leaderboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CommandItemBinding;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import java.util.List;

/**
 * Same shape as ListClickHook, but for command rows: clicks are forwarded only for CommandItem.
 */
public final class CommandClickHook extends aj.a_2<com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>> {

    public final Function2<? super View, ? super com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>, kotlin.Unit> clickListener;

    public CommandClickHook(Function2<? super View, ? super com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>, kotlin.Unit> listener) {
        super();
        this.clickListener = listener;
    }

    @Override
    public final View a(RecyclerView.ViewHolder viewHolder) {
        // Only CommandItemBinding holders yield a view, and that view is the row layout itself.
        if (viewHolder instanceof vi.a_2) {
            androidx.viewbinding.ViewBinding binding = ((vi.a_2) viewHolder).u;
            if (binding instanceof CommandItemBinding) {
                return ((CommandItemBinding) binding).commandItemLayout;
            }
        }
        // Any other holder gets the hook's default handling.
        aj.c_2.a_2.a(viewHolder, this);
        return null;
    }

    @Override
    public final List<View> b(RecyclerView.ViewHolder viewHolder) {
        // Command rows get an empty list. Other holders fall through to the default handling and
        // return null.
        if (viewHolder instanceof vi.a_2) {
            androidx.viewbinding.ViewBinding binding = ((vi.a_2) viewHolder).u;
            if (binding instanceof CommandItemBinding) {
                List<View> list = new ArrayList<>();
                return list;
            }
        }
        aj.c_2.a_2.b(viewHolder, this);
        return null;
    }

    @Override
    public final void c(View v, int position, com.mikepenz.fastadapter.FastAdapter<com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>> fastAdapter, com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder> item){
        // Position and adapter are not passed on to the listener.
        if(item instanceof CommandItem)
            this.clickListener.invoke(v,item);
    }


}
