/*
 * Forwards a tap on a poll post view to the holder's listener, with the int given at construction
 * choosing between opening the post and selecting its author's username.
 */
package app.feed.viewholder;

import android.view.View;

import app.model3.User2;
import app.post.PostActionListener;

public final class ItemClickListener implements View.OnClickListener {

    public final int kind;
    public final PollViewHolder holder;

    public ItemClickListener(PollViewHolder holder, int i) {
        this.kind = i;
        this.holder = (PollViewHolder) holder;
    }

    @Override
    public final void onClick(View v) {
        PollViewHolder holder;
        // Kinds 0 and 1 (the comment text and the comment button) both open the item. Any other
        // kind, such as 2 for the profile image, takes the onPostIdSelected branch instead.
        switch (this.kind) {
            case 0:
                holder = this.holder;
                holder.listener.onPostClick(holder.getItem());
                break;
            case 1:
                holder = this.holder;
                holder.listener.onPostClick(holder.getItem());
                break;
            default:
                holder = this.holder;
                PostActionListener listener = holder.listener;
                User2 user = holder.getItem().getUser();
                // A post without a user still fires the callback, passing null instead of a
                // username.
                listener.onPostIdSelected(user != null ? user.getUsername() : null);
                break;
        }
    }
}
