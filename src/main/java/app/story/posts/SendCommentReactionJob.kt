/*
 * Sends a reaction for a comment, then writes the returned reaction data into the matching comment
 * or reply in the comment UI state. A non-null parentId in the response means the comment is a
 * reply and is looked up inside that parent's replies. Loading is offered true first and false
 * only on success.
 */
package app.story.posts

import app.comment.CommentUiState
import app.error.SmartError
import app.feed.Comment
import app.feed2.ReactionData

class SendCommentReactionJob(
    private val viewModel: CommentsViewModel,
    private val request: CommentAction.SendCommentReaction
) {
    suspend fun run() {
        viewModel.mutableState.offer(PostLoadEvent.Loading(true))
        try {
            val response = viewModel.repo.sendCommentReaction(
                request.storyId,
                request.commentId,
                request.reactionType
            ) as ReactionData

            viewModel.updateState { state ->
                val reactionComment = response.comment
                // A null parentId, or a null response comment, sends the update down the top-level
                // branch.
                val parentId = reactionComment?.parentId

                val updatedComments: List<Comment> = if (parentId != null) {
                    state.comments.map { comment ->
                        if (comment.id == parentId) {
                            // A parent with null replies keeps null.
                            val updatedReplies: List<Comment>? = comment.replies?.map { reply ->
                                if (reply.id == reactionComment?.id) {
                                    // Comments are changed in place, so the mapped list holds the
                                    // same objects as the old one.
                                    reply.ownReactions = response.ownReactions
                                    // If the response carries no comment, the count becomes 0.
                                    reply.reactionCount = response.comment?.reactionCount ?: 0
                                }
                                reply
                            }

                            comment.replies = updatedReplies
                        }
                        comment
                    }
                } else {
                    state.comments.map { comment ->
                        if (comment.id == reactionComment?.id) {
                            comment.ownReactions = response.ownReactions
                            comment.reactionCount = response.comment?.reactionCount ?: 0
                        }
                        comment
                    }
                }

                val emptyList1: List<Comment> = emptyList()
                // The incoming state object's comment list is emptied, while the returned copy
                // carries the updated list.
                state.comments = emptyList1

                val copyState: CommentUiState = state.copy(
                    comments = updatedComments
                )
                copyState
            }

            // Loading is not set false when a SmartError is caught.
            viewModel.mutableState.offer(PostLoadEvent.Loading(false))
        } catch (e: SmartError) {
            viewModel.mutableState.offer(PostLoadEvent.Failure(e))
        }
    }
}
