/*
 * Forwards a tap on a poll post view to the holder's listener, with the int given at construction
 * choosing which callback runs.
 */
package app.feed.viewholder;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final PollViewHolder holder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 (the menu button) reports the holder's current item through onPostClick. Any
        // other kind, such as 1 for the options button, calls onEmptyAction without the item.
        switch (this.kind) {
            case 0:
                PollViewHolder pollViewHolder = this.holder;
                pollViewHolder.listener.onPostClick(pollViewHolder.getItem());
                return;
            default:
                PollViewHolder pollViewHolder2 = this.holder;
                pollViewHolder2.listener.onEmptyAction();
                return;
        }
    }

    public ActionClickListener(PollViewHolder holder, int i) {
        this.kind = i;
        this.holder = (PollViewHolder) holder;
    }
}
