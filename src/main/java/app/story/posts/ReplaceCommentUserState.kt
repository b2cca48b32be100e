/*
 * Reducer returning a copy of CommentUiState whose post is swapped for the given Post.
 */
package app.story.posts

import app.comment.CommentUiState
import app.feed.Post

class ReplaceCommentUserState(private val user: Post) : (CommentUiState) -> CommentUiState {
    override fun invoke(state: CommentUiState): CommentUiState = state.copy(post = user)
}
