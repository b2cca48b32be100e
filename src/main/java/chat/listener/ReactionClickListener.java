package chat.listener;

import app.reactions.ReactionItem;

/**
 * Told which reaction row was clicked; ReactionAdapter's rows hand it on to their
 * reaction.ReactionClickListener as the row's reaction type.
 */
public interface ReactionClickListener {
    void onClick(ReactionItem item);
}
