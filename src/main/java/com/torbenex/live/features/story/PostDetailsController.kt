/*
 * Turns a CommentUiState into Epoxy models: every top-level comment becomes a
 * GenericPostCommentItem followed by a PostCommentReplyItem for each of its replies, and a
 * load-more row closes the list. Click lambdas on each model call the optional Callback, and
 * nothing happens when it is null. Long-click listener objects receive the controller, so the
 * companion helpers read its callback at click time and return true only when the callback got the
 * event. A null or empty comment list builds no models at all, not even the load-more row.
 */
package com.torbenex.live.features.story

import android.view.View
import app.comment.CommentLongClickListener
import app.comment.CommentUiState
import app.comment.GenericPostCommentItem
import app.comment.LikeLongClickListener
import app.comment.LongClickDispatcher
import app.comment.PostCommentReplyItem
import app.comment.ReplyItemLongClickListener
import app.feed.Comment
import app.ui.items.LoadMoreCommentsItem
import com.airbnb.epoxy.TypedEpoxyController
import com.torbenex.live.R
import ui.resources.QuantityFormatter

class PostDetailsController(private val stringProvider: QuantityFormatter) :
    TypedEpoxyController<CommentUiState>() {

    /**
     * Read on each click rather than captured at build time, so setting or replacing it later
     * reaches models already built.
     */
    var callback: Callback? = null

    /**
     * Builds one model and adds it to the controller; parent is the comment a reply answers and is
     * used only when isReply is true.
     */
    private fun buildCommentItem(
        parent: Comment? = null, comment: Comment, isReply: Boolean = false
    ) {
        // Any exception while building a model is printed and that comment is left out; later
        // comments are still built.
        try {
            /*Comment creator*/
            val creator = comment.user
            // Formatted only for a positive count, e.g. 3 goes through the react_count plurals
            // with 3 as the format argument; 0 or less leaves the label null.
            val reactCount =

                if (comment.reactionCount > 0) {
                    stringProvider.formatQuantity(
                        R.plurals.react_count,
                        comment.reactionCount,
                        comment.reactionCount
                    )
                } else {
                    null
                }
            when (isReply) {
                true -> {
                    // Reply rows pass their parent to the reply-click callback and to
                    // CommentLongClickListener, so handlers know which comment the reply belongs
                    // to.
                    PostCommentReplyItem()
                        .id(comment.id)
                        .profilePicture(creator?.profile?.thumb?.url)
                        .userName(creator?.username)
                        .content(comment.content)
                        .category(comment.category)
                        .repliedAt(comment.created_at)
                        .ownReaction(comment.ownReactions?.type)
                        .reactionCount(reactCount)
                        .onReactionCountClicked {
                            /*If callback is null, event wont be passed to listener*/
                            callback?.onCommentSelected(comment, it)
                        }
                        .onReplyClicked { view ->
                            /*If callback is null, event wont be passed to listener*/
                            callback?.onReplyToCommentClick(parent, comment, view)
                        }
                        .onLikeLongClicked(LongClickDispatcher(0, this, comment))
                        .onLikeClicked { view ->
                            /*If callback is null, event wont be passed to listener*/
                            callback?.onCommentMenuClick(comment, view)
                        }
                        .onItemLongClicked(CommentLongClickListener(parent, comment, this))
                        .onRichLinkClicked { view ->
                            callback?.onCommentAvatarClick(comment, view)
                        }
                        .apply {
                            /*Add model to the epoxy controller*/
                            add(this)
                        }
                }
                false -> {
                    // True when the comment has one or more replies; a null reply list counts as
                    // zero.
                    val hasReplies = when ((comment.replies?.size ?: 0) >= 1) {
                        true -> true
                        false -> false
                    }

                    // Top-level rows pass null as the parent on reply click and use
                    // LikeLongClickListener and ReplyItemLongClickListener, which take no parent,
                    // unlike the reply branch.
                    GenericPostCommentItem()
                        .id(comment.id)
                        .hasComments(hasReplies)
                        .profilePicture(creator?.profile?.thumb?.url)
                        .userName(creator?.username)
                        .content(comment.content)
                        .category(comment.category)
                        .commentedAt(comment.created_at)
                        .ownReaction(comment.ownReactions?.type)
                        .reactionCount(reactCount)
                        .onReactionCountClicked {
                            /*If callback is null, event wont be passed to listener*/
                            callback?.onCommentSelected(comment, it)
                        }
                        .onReplyClicked { view ->
                            /*If callback is null, event wont be passed to listener*/
                            callback?.onReplyToCommentClick(null, comment, view)
                        }
                        .onLikeLongClicked(LikeLongClickListener(this, comment))
                        .onLikeClicked { view ->
                            /*If callback is null, event wont be passed to listener*/
                            callback?.onCommentMenuClick(comment, view)
                        }
                        .onItemLongClicked(ReplyItemLongClickListener(this, comment))
                        .onRichLinkClicked { view ->
                            callback?.onCommentAvatarClick(comment, view)
                        }
                        .apply {
                            /*Add model to the epoxy controller*/
                            add(this)
                        }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Models are added in display order, each comment directly followed by its replies.
     */
    override fun buildModels(state: CommentUiState?) {

        val cached = state?.comments

        /*Nothing to render without comments*/
        if (cached == null || cached.isEmpty()) return

        state?.comments?.forEach { comment ->

            /*Display main comment*/
            buildCommentItem(comment = comment)

            // The outer comment goes in as parent and the reply as the comment, so each reply
            // model ties back to the comment it answers.
            comment.replies?.forEach { reply ->
                /*Display nested replies*/
                buildCommentItem(comment, reply, true)
            }
        }

        // Added after all comments; its click passes the post id, which is null when the state
        // holds no post.
        LoadMoreCommentsItem()
            .addLoadMore()
            .setDefaultText()
            .onClick {
                /*If callback is null, event wont be passed to listener*/
                callback?.onLoadMoreClick(state?.post?.id)
            }
            .also { add(it) }
    }

    companion object {
        /** Long click on a reply's like button. */
        @JvmStatic
        fun onCommentClickFromParent(controller: PostDetailsController, comment: Comment, view: View): Boolean =
            when (val listener = controller.callback) {
                null -> {
                    false
                }
                else -> {
                    listener.onCommentClickAction(comment, view)
                    true
                }
            }

        /** Long click on a reply row; parent is the comment it answers. */
        @JvmStatic
        fun onReplyParentLongClick(parent: Comment?, comment: Comment, controller: PostDetailsController, view: View): Boolean {
            // Writes the parent's id onto the reply before the callback check, so the reply
            // carries its parentId, null when there is no parent, even when no callback is set.
            comment.parentId = parent?.id

            return when (val listener = controller.callback) {
                null -> {
                    false
                }
                else -> {
                    listener.onReplyAction(comment, view)
                    true
                }
            }
        }

        /** Long click on a comment's like button. */
        @JvmStatic
        fun onCommentLongClick(controller: PostDetailsController, comment: Comment, view: View): Boolean =
            when (val listener = controller.callback) {
                null -> {
                    false
                }
                else -> {
                    // Same routing as onCommentClickFromParent: goes to onCommentClickAction and
                    // returns true once dispatched.
                    listener.onCommentClickAction(comment, view)
                    true
                }
            }

        /** Long click on a comment row. */
        @JvmStatic
        fun onReplyClickFromParent(controller: PostDetailsController, comment: Comment, view: View): Boolean =
            when (val listener = controller.callback) {
                null -> {
                    false
                }
                else -> {
                    // Goes to onReplyAction like onReplyParentLongClick, but leaves the comment's
                    // parentId unchanged.
                    listener.onReplyAction(comment, view)
                    true
                }
            }
    }

    /**
     * Events the host implements; each method receives the clicked comment and its view, except
     * onLoadMoreClick, which receives the post id.
     */
    interface Callback {
        fun onCommentSelected(comment: Comment, view: View)

        /**
         * comment is the parent and is null for a top-level comment; reply is the comment that was
         * clicked.
         */
        fun onReplyToCommentClick(comment: Comment?, reply: Comment, view: View)

        fun onReplyAction(comment: Comment, view: View)

        fun onCommentAvatarClick(comment: Comment, view: View)

        fun onCommentClickAction(comment: Comment, view: View)

        fun onCommentMenuClick(comment: Comment, view: View)

        fun onLoadMoreClick(postId: String?)
    }
}
