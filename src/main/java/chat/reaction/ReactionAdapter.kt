/*
 * Shows reactions as rows, each an icon with an optional count, and reports taps to a
 * ReactionClickListener. The ListAdapter diffs submitted lists with ReactionDiffCallback.
 * onCreateViewHolder inflates and binds a row, and onBindViewHolder fills it and stores the item
 * on the holder. The holder's click handler reads that stored item, so a row must be bound before
 * it can be tapped.
 */
package chat.reaction

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.reactions.ReactionItem
import app.ui.binding.ChatAdapter
import util.ViewFinder
import reaction.ReactionClickListener
import com.torbenex.live.R

class ReactionAdapter(
    private val iconSize: Int,
    private val reactionListener: ReactionClickListener
) : ListAdapter<ReactionItem, ReactionAdapter.ReactionViewHolder>(ReactionDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReactionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.inwe_chat_reaction_item, parent, false)
        // bind the item views, reporting the first one that is missing
        var missingId = R.id.count
        val count = ViewFinder.findChildViewById(view, R.id.count) as TextView?
        if (count != null) {
            missingId = R.id.reactionIcon
            val reactionIcon = ViewFinder.findChildViewById(view, R.id.reactionIcon) as ImageView?
            if (reactionIcon != null) {
                // The inflated root must be a ConstraintLayout. Any other root type fails with a
                // ClassCastException here instead of the exception below.
                val binding = ChatAdapter(view as ConstraintLayout, count, reactionIcon)
                return ReactionViewHolder(binding, iconSize, reactionListener)
            }
        }
        // missingId is R.id.count if the count lookup failed, otherwise R.id.reactionIcon. Its
        // resource name identifies the missing view in the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: ReactionViewHolder, position: Int) {
        val item = getItem(position)
        holder.reaction = item
        holder.binding.reactionIcon.setImageDrawable(item.drawable)
        // A count of zero or less hides the count view. Setting VISIBLE explicitly matters because
        // a recycled holder may have been hidden by an earlier bind.
        if (item.count > 0) {
            with(holder.binding.count) {
                text = item.count.toString()
                visibility = View.VISIBLE
            }
        } else {
            holder.binding.count.visibility = View.GONE
        }
    }

    class ReactionViewHolder(
        val binding: ChatAdapter,
        iconSize: Int,
        private val reactionListener: ReactionClickListener
    ) : RecyclerView.ViewHolder(binding.root) {
        var reaction: ReactionItem? = null

        /**
         * This runs once per holder, so every row's icon takes its width and height from iconSize
         * rather than from the layout.
         */
        init {
            // set item width/height
            val layoutParams = binding.reactionIcon.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.apply {
                width = iconSize
                height = iconSize
            }
            binding.reactionIcon.layoutParams = layoutParams

            binding.root.setOnClickListener {
                reactionListener.onReactionClick(reaction!!.type)
            }
        }

        companion object {
            const val defaultCount = 0
        }

        /** The row's click as the Java click handler takes it: the reaction's type goes to the listener. */
        fun getReactionListener(): chat.listener.ReactionClickListener =
            chat.listener.ReactionClickListener { reactionListener.onReactionClick(it.type) }
    }
}
