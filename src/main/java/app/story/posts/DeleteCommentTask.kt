/*
 * Deletes a comment through the repository and then removes it from the comment UI state. A
 * Loading(true) event is offered before the request and Loading(false) after it. If the request
 * throws a SmartError, a Failure event is offered and the local state is left as it was.
 */
package app.story.posts

import app.comment.CommentUiState
import app.error.SmartError
import app.feed.Comment

class DeleteCommentTask(
    private val viewModel: CommentsViewModel,
    private val event: CommentAction.DeleteComment
) {
    private class RemoveCommentReducer(private val event: CommentAction.DeleteComment) : (CommentUiState) -> CommentUiState {
        override fun invoke(state: CommentUiState): CommentUiState {
            val comment = event.comment
            // The post's comment_count drops by one on both removal paths.
            val post = state.post.copy(comment_count = state.post.comment_count - 1)
            var comments: List<Comment> = emptyList()
            val parentId = comment.parentId
            // A reply is removed from its parent's replies; a top-level comment is removed from the list.
            if (parentId != null) {
                comments = state.comments.map {
                    if (it.id == parentId) {
                        // This mutates the parent's replies list in place, because map returns the
                        // same Comment objects it was given.
                        it.replies = it.replies?.filter { r -> r.id != comment.id }
                    }
                    it
                }
            }
            // The mapped list can only be empty when the comment has no parent or there were no
            // comments at all. In that case the comment is filtered out of the top-level list by
            // id.
            if (comments.isEmpty()) {
                comments = state.comments.filter { it.id != comment.id }
            }
            return state.copy(
                post = post,
                comments = comments
            )
        }
    }

    suspend operator fun invoke() {
        viewModel.mutableState.offer(PostLoadEvent.Loading(true))
        try {
            val comment = event.comment
            viewModel.repo.deleteComment(
                postId = comment.storyId,
                commentId = comment.id
            )
            viewModel.setState(RemoveCommentReducer(event))
        } catch (e: SmartError) {
            viewModel.mutableState.offer(PostLoadEvent.Failure(e))
        }
        viewModel.mutableState.offer(PostLoadEvent.Loading(false))
    }
}
