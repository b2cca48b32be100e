/*
 * Click listener with two outcomes. Code 0 asks the listener to share the bound post. Every other
 * code opens the post menu with the holder's layout position, the tapped view and the post.
 */
package app.feed.viewholder;

import android.view.View;

import app.post.PostActionListener;

import hl.Intrinsics;

public final class PostOptionsClickListener implements View.OnClickListener {

    public final int action;
    public final PostViewHolder2 holder;

    @Override
    public final void onClick(View p1) {
        switch (action) {
            case 0:
                holder.listener.onPostShareClick(holder.getItem());
                return;
            default: {
                PostActionListener listener = holder.listener;
                Intrinsics.checkNotNullExpressionValue(p1, "it");
                // Layout position is what is on screen now, and it can differ from the adapter
                // position while adapter changes are still pending.
                listener.onPostMenuClick(holder.getLayoutPosition(), p1, holder.getItem());
                return;
            }
        }
    }

    public PostOptionsClickListener(PostViewHolder2 holder, int action) {
        super();
        this.action = action;
        this.holder = holder;
    }
}
