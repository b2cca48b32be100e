/*
 * Routes one long click down one of two paths fixed at construction. Type 0 sends the comment to
 * the controller. Every other type rebuilds the FastAdapter, position and item from the clicked
 * row's tags and passes them to the hook. Any missing piece ends the click with false, so the view
 * does not report it as handled.
 */
package app.comment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.Comment;

import com.mikepenz.fastadapter.listeners.EventHook;
import com.mikepenz.fastadapter.listeners.LongClickEventHook;

import com.torbenex.live.R;
import com.torbenex.live.features.story.PostDetailsController;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

/**
 * One long click listener with two modes. Type 0 expects a PostDetailsController target and a
 * Comment argument. Any other type expects a RecyclerView.ViewHolder target and an argument that
 * is a LongClickEventHook.
 */
public final class LongClickDispatcher implements View.OnLongClickListener {
    public final int type;
    public final Object argument;
    public final Object target;

    public LongClickDispatcher(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Any type other than 0 takes the hook path, not only one particular second value.
        switch (this.type) {
            case 0:
                return PostDetailsController.onCommentClickFromParent((PostDetailsController) this.target, (Comment) this.argument, view);
            default:
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.target;
                EventHook eventHook = (EventHook) this.argument;
                // FastAdapter keeps its adapter on the row under this tag key. A missing tag or a
                // tag of another type becomes null and returns false.
                Object tag = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter);
                if (!(tag instanceof FastAdapter)) {
                    tag = null;
                }
                FastAdapter fastAdapter = (FastAdapter) tag;
                if (fastAdapter == null) {
                    return false;
                }
                int position = viewHolder.getAdapterPosition();
                // -1 is RecyclerView.NO_POSITION. It is returned when the row no longer maps to an
                // adapter position, for example while a removal is still pending.
                if (position == -1) {
                    return false;
                }
                View itemView = viewHolder.itemView;
                // The item is read from the same row under its own key. A null itemView or a tag
                // that is not an IItem stops the click here.
                Object itemTag = itemView == null ? null : itemView.getTag(R.id.fastadapter_item);
                if (!(itemTag instanceof IItem)) {
                    itemTag = null;
                }
                IItem item = (IItem) itemTag;
                if (item == null) {
                    return false;
                }
                // The argument is cast to LongClickEventHook, so an EventHook that is not a
                // LongClickEventHook throws ClassCastException here.
                LongClickEventHook longClickHook = (LongClickEventHook) eventHook;
                return longClickHook.onLongClick(view, position, fastAdapter, item);
        }
    }
}
