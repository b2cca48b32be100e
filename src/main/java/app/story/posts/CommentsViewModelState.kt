package app.story.posts

import app.comment.CommentUiState

/**
 * The comment tasks of this package reduce the comments state through this, since
 * MavericksViewModel keeps its own setState protected.
 */
internal fun CommentsViewModel.setState(reducer: CommentUiState.() -> CommentUiState) = updateState(reducer)
