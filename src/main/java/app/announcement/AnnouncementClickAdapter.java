/*
 * Connects clicks on an announcement row's details action to a two-argument callback through
 * FastAdapter's ClickEventHook. FastAdapter asks onBind and onBindMany for the views to listen on;
 * only rows bound with AnnouncementItemBinding yield one, the detailsAction view. On a click,
 * onClick forwards the view and item to clickListener, but only for AnnouncementItem rows.
 */
package app.announcement;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AnnouncementItemBinding;

import androidx.viewbinding.ViewBinding;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.binding.BindingViewHolder;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter.listeners.EventHook;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

public final class AnnouncementClickAdapter extends ClickEventHook<IItem<? extends RecyclerView.ViewHolder>> {
    /**
     * Called with the clicked View first and the AnnouncementItem second.
     */
    public final Function2 clickListener;
    public AnnouncementClickAdapter(Function2 clickListener) {
        super();
        this.clickListener = clickListener;
    }
    @Override
    public View onBind(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof BindingViewHolder) {
            final ViewBinding viewBinding = ((BindingViewHolder<?>)viewHolder).getBinding();
            if (viewBinding instanceof AnnouncementItemBinding) {
                // Only this view receives the click hook, so taps elsewhere on the card are not
                // reported.
                return ((AnnouncementItemBinding)viewBinding).detailsAction;
            }
        }
        // For any other holder, the EventHook default runs and null is returned.
        EventHook.DefaultImpls.onBind(this, viewHolder);
        return null;
    }
    @Override
    public List<View> onBindMany(RecyclerView.ViewHolder vh) {
        if (vh instanceof BindingViewHolder) {
            final ViewBinding vb = ((BindingViewHolder<?>) vh).getBinding();
            if (vb instanceof AnnouncementItemBinding) {
                final AnnouncementItemBinding c = (AnnouncementItemBinding) vb;

                // Always empty for announcement rows, so no extra views are wired beyond the one
                // from onBind().
                final List<View> cv = new ArrayList<View>();
                return cv;
            }
        }
        EventHook.DefaultImpls.onBindMany(this, vh);
        return null;
    }
    @Override
    public void onClick(View v, int position, FastAdapter<IItem<? extends RecyclerView.ViewHolder>> fastAdapter, IItem<? extends RecyclerView.ViewHolder> item) {
        hl.i_2.f(v, "v");
        // Clicks on items of other types are ignored, even when their holder matched in onBind.
        if (item instanceof AnnouncementItem) {
            clickListener.invoke(v, item);
        }
    }
}
