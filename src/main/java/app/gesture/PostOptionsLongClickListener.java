package app.gesture;

import android.view.View;

import app.feed.viewholder.PostViewHolder2;

/**
 * Click on a post row's reaction count (type 12): the row's listener gets the post's id through
 * onUsernameClick, which shows who reacted.
 */
public final class PostOptionsLongClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public PostOptionsLongClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (this.type == 12) {
            PostViewHolder2 holder = (PostViewHolder2) this.target;
            holder.listener.onUsernameClick(holder.getItem().getId());
        }
    }
}
