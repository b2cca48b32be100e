/*
 * Fetches the next page of a post's comments and puts it in front of the comments already in the
 * state. A SmartError is offered as a Failure event.
 */
package app.story.posts

import app.comment.CommentUiState
import app.error.SmartError
import app.feed.Comment
import app.feed2.FeedResponse

class LoadCommentsTask(
    private val viewModel: CommentsViewModel,
    private val event: CommentAction.LoadPostComment
) {

    private class AppendCommentsReducer(private val comments: List<Comment>?) : (CommentUiState) -> CommentUiState {
        override fun invoke(state: CommentUiState): CommentUiState {
            return if (comments != null && comments.isNotEmpty()) {
                // A null or empty page returns the existing state object unchanged.
                state.copy(comments = comments + state.comments)
            } else {
                state
            }
        }
    }

    suspend operator fun invoke() {
        try {
            // The pre-increment advances lastCommentIndex before the request, so an index of 0
            // asks for page 1. The index stays advanced even if the request fails.
            val paginatedDataResponse: FeedResponse? = viewModel.repo.loadComments(event.postId, ++viewModel.lastCommentIndex)
            viewModel.setState(AppendCommentsReducer(paginatedDataResponse?.comments))
        } catch (e: SmartError) {
            viewModel.mutableState.offer(PostLoadEvent.Failure(e))
        }
    }
}
