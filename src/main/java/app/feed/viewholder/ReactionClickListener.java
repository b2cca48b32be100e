/*
 * Forwards a tap on a poll post's reaction views to the holder's listener, with the int given at
 * construction choosing which callback runs.
 */
package app.feed.viewholder;

import android.view.View;

public final class ReactionClickListener implements View.OnClickListener {

    public final int kind;
    public final PollViewHolder holder;

    public ReactionClickListener(PollViewHolder holder, int i) {
        this.kind = i;
        this.holder = (PollViewHolder) holder;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 (the reaction button) shares the current item. Any other kind, such as 1 for the
        // reaction count text, passes only the item's id to onUsernameClick.
        switch (this.kind) {
            case 0:
                PollViewHolder pollViewHolder = this.holder;
                pollViewHolder.listener.onPostShareClick(pollViewHolder.getItem());
                return;
            default:
                PollViewHolder pollViewHolder2 = this.holder;
                pollViewHolder2.listener.onUsernameClick(pollViewHolder2.getItem().getId());
                return;
        }
    }
}
