/*
 * Click listener that sends a tap on a post row to the holder's PostActionListener, choosing the
 * call by the action code given at construction. Codes 0 and 1 both open the bound post. Any other
 * code selects the post author's username, or null when the post has no user.
 */
package app.feed.viewholder;

import android.view.View;

import app.model3.User2;
import app.post.PostActionListener;

public final class PostActionClickListener implements View.OnClickListener {

    public final int action;
    public final PostViewHolder2 holder;

    @Override
    public final void onClick(View p1) {
        switch (action) {
            case 0:
                holder.listener.onPostClick(holder.getItem());
                return;
            case 1:
                holder.listener.onPostClick(holder.getItem());
                return;
            // Every code other than 0 and 1 lands here, for example 2 or -1.
            default: {
                PostActionListener listener = holder.listener;
                User2 user = holder.getItem().getUser();
                listener.onPostIdSelected(user != null ? user.getUsername() : null);
                return;
            }
        }
    }

    public PostActionClickListener(PostViewHolder2 holder, int action) {
        super();
        this.action = action;
        this.holder = holder;
    }
}
