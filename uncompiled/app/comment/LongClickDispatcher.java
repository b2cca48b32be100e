package app.comment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.Comment;

import aj.c_2;
import aj.d;

import com.torbenex.live.R;
import com.torbenex.live.features.story.PostDetailsController;

import ti.b_2;
import ti.j_2;

/**
 * One long click listener with two modes. Type 0 expects a PostDetailsController target and a
 * Comment argument. Any other type expects a RecyclerView.ViewHolder target and an argument that
 * is a d.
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
        switch (this.type) {
            case 0:
                return PostDetailsController.onCommentClickFromParent((PostDetailsController) this.target, (Comment) this.argument, view);
            default:
                // The next three checks each return false, leaving the long click unconsumed. They
                // cover a missing adapter tag, a position of -1 and a missing item tag.
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.target;
                c_2 eventHook = (c_2) this.argument;
                Object tag = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter);
                if (!(tag instanceof b_2)) {
                    tag = null;
                }
                b_2 fastAdapter = (b_2) tag;
                if (fastAdapter == null) {
                    return false;
                }
                int position = viewHolder.c();
                if (position == -1) {
                    return false;
                }
                View itemView = viewHolder.itemView;
                Object itemTag = itemView == null ? null : itemView.getTag(R.id.fastadapter_item);
                if (!(itemTag instanceof j_2)) {
                    itemTag = null;
                }
                j_2 item = (j_2) itemTag;
                if (item == null) {
                    return false;
                }
                // The argument is cast to d, so a c_2 that is not a d throws ClassCastException
                // here.
                d longClickHook = (d) eventHook;
                return longClickHook.c(view, position, fastAdapter, item);
        }
    }
}
