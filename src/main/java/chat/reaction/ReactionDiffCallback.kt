package chat.reaction

import androidx.recyclerview.widget.DiffUtil
import app.reactions.ReactionItem

/** Rows are the same reaction when their types match, and unchanged when every field matches. */
class ReactionDiffCallback : DiffUtil.ItemCallback<ReactionItem>() {
    override fun areItemsTheSame(oldItem: ReactionItem, newItem: ReactionItem): Boolean = oldItem.type == newItem.type

    override fun areContentsTheSame(oldItem: ReactionItem, newItem: ReactionItem): Boolean = oldItem == newItem
}
