/*
 * Fetches replies for one comment and merges them into the comment list in the comments view
 * model's state. handle loads replies from the repository and passes an AppendCommentRepliesState
 * update to setState; a SmartError instead becomes a PostLoadEvent.Failure on mutableState.
 */
package app.story.posts

import app.comment.CommentUiState
import app.error.SmartError
import app.feed.Comment

internal object HandleCommentRepliesCoroutine {

    class AppendCommentRepliesState(
        private val replies: List<Comment>?,
        private val loadReplies: CommentAction.LoadCommentReplies,
    ) : (CommentUiState) -> CommentUiState {

        override fun invoke(
            current: CommentUiState,
        ): CommentUiState {
            // A null or empty reply list returns the same state object, so nothing changes.
            return if (replies.isNullOrEmpty()) {
                current
            } else {
                current.copy(
                    comments = current.comments.map { comment ->
                        if (comment.id == loadReplies.commentId) {
                            // The matching comment is mutated in place and reused, so the new list
                            // holds the same comment instances.
                            comment.replies = comment.replies.orEmpty().let { existingReplies ->
                                val newReplies = replies.map { reply ->
                                    reply
                                }
                                // Fetched replies go before existing ones, e.g. fetched [c, d]
                                // with existing [a] gives [c, d, a].
                                newReplies.plus(existingReplies)
                            }
                            comment
                        } else {
                            comment
                        }
                    }
                )
            }
        }
    }

    suspend fun handle(viewModel: CommentsViewModel, loadReplies: CommentAction.LoadCommentReplies) {
        try {
            val response = viewModel.repo.loadCommentReplies(loadReplies.commentId, 0)
            viewModel.setState(
                AppendCommentRepliesState(
                response?.comments, loadReplies
            )
            )
        } catch (e: SmartError) {
            viewModel.mutableState.offer(PostLoadEvent.Failure(e))
        }
    }
}
