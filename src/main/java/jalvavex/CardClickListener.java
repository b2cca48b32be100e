/*
 * Handles clicks for hand cards and for poll options in one class, branching on kind. For kind 0
 * it toggles the CardAdapter selection: it plays the show animation on every tap and sends the
 * card's BridgeCommand to onCardClick on the second tap. For poll options it forwards the Post and
 * PollOption to the PollViewHolder listener. The holder, owner and item types must match the kind,
 * since each branch casts them.
 */
package jalvavex;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.Post;
import app.feed.PollOption;
import app.feed.viewholder.PollViewHolder;
import app.model4.ParcelableBase;

import bridge.BridgeCommand;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * One listener for two targets chosen by kind: 0 handles a hand card in CardAdapter, 3 the vote
 * count of a poll option (who voted), and any other value a poll option (vote).
 */
public final class CardClickListener implements View.OnClickListener {
    public final int kind;

    public final RecyclerView.ViewHolder holder;
    public final Object owner;
    public final ParcelableBase item;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CardAdapter.CardViewHolder holder = (CardAdapter.CardViewHolder) this.holder;
                CardAdapter owner = (CardAdapter) this.owner;
                BridgeCommand item = (BridgeCommand) this.item;
                holder.itemView.clearAnimation();
                holder.itemView.startAnimation(owner.showAnimation);

                // Example: with card 2 selected, tapping card 4 rebinds card 2 and selects 4;
                // tapping 4 again sets -1, sends card 4's command and plays the hide animation.
                int selectedPosition = owner.selectedPosition;
                int currentPosition = holder.getAdapterPosition();

                if (selectedPosition != currentPosition) {
                    // If the clicked item is not the selected one, update the selection
                    owner.notifyItemChanged(owner.selectedPosition);
                    owner.selectedPosition = holder.getAdapterPosition();
                } else {
                    // Otherwise, deselect the item
                    owner.selectedPosition = -1;
                    Function1<BridgeCommand, Unit> function = owner.onCardClick;
                    if (function != null) {
                        function.invoke(item);
                    }
                    // Starting hideAnimation replaces the show animation started above.
                    holder.itemView.startAnimation(owner.hideAnimation);
                }
                return;
            }

            case 3: {
                PollViewHolder holder = (PollViewHolder) this.holder;
                // Kind 3 reports the option as picked.
                holder.listener.onReactionPicked((Post) this.owner, (PollOption) this.item);
                return;
            }

            default: {
                PollViewHolder holder = (PollViewHolder) this.holder;
                Post story = (Post) this.owner;
                PollOption pollOption = (PollOption) this.item;
                // Any kind other than 0 and 3 reports the option as cleared.
                holder.listener.onReactionCleared(story, pollOption);
                return;
            }
        }
    }

    /**
     * The parameter order differs from the field order: kind comes last.
     */
    public CardClickListener(RecyclerView.ViewHolder holder, Object owner, ParcelableBase item, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.owner = owner;
        this.item = item;
    }
}
