/*
 * Click listener that picks its call by action code. Code 0 opens the bound post, and code 1 calls
 * onEmptyAction with no arguments. Any other code selects the author's username. It matches
 * PostActionClickListener except for code 1.
 */
package app.feed.viewholder;

import android.view.View;

import app.model3.User2;
import app.post.PostActionListener;

public final class PostMenuClickListener implements View.OnClickListener {

    public final int action;
    public final PostViewHolder2 holder;

    @Override
    public final void onClick(View p1) {
        switch (action) {
            case 0:
                holder.listener.onPostClick(holder.getItem());
                return;
            case 1:
                holder.listener.onEmptyAction();
                return;
            default: {
                PostActionListener listener = holder.listener;
                User2 user = holder.getItem().getUser();
                // A post without a user passes null rather than skipping the call.
                listener.onPostIdSelected(user != null ? user.getUsername() : null);
                return;
            }
        }
    }

    public PostMenuClickListener(PostViewHolder2 holder, int action) {
        super();
        this.action = action;
        this.holder = holder;
    }
}
