package app.leaderboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.UserItemBinding;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import java.util.List;

/**
 * Forwards clicks on BlockUserItem rows to the listener. All other items are ignored.
 */
public final class ListClickHook extends aj.a_2<com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>> {
    public final Function2<? super View, ? super com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>, kotlin.Unit> clickListener;

    @Override
    public final View a(RecyclerView.ViewHolder viewHolder) {
        // Only a holder bound to UserItemBinding yields a view here, namely its optionsView.
        if(viewHolder instanceof vi.a_2){
            androidx.viewbinding.ViewBinding bindingView = ((vi.a_2)viewHolder).u;
            if(bindingView instanceof UserItemBinding){
                UserItemBinding v  = (UserItemBinding)bindingView;
                return v.optionsView;
            }
        }
        // Any other holder gets the hook's default handling.
        aj.c_2.a_2.a(viewHolder,this);
        return null;
    }

    @Override
    public final List<View> b(RecyclerView.ViewHolder viewHolder) {
        // User rows get an empty list. Any other holder falls through to the default handling and
        // returns null.
        if(viewHolder instanceof vi.a_2){
            androidx.viewbinding.ViewBinding bindingView = ((vi.a_2)viewHolder).u;
            if(bindingView instanceof UserItemBinding){
                ArrayList<View> list = new ArrayList<View>();
                return list;
            }
        }
        aj.c_2.a_2.b(viewHolder,this);
        return null;
    }

    public ListClickHook(Function2<? super View, ? super com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>, kotlin.Unit> clickListener){
        super();
        this.clickListener = clickListener;
    }

    @Override
    public final void c(View v, int position, com.mikepenz.fastadapter.FastAdapter<com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>> fastAdapter, com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder> item) {
        // Position and adapter are dropped; only the view and the item reach the listener.
        if(item instanceof BlockUserItem){
            clickListener.invoke(v, item);
        }
    }
}
