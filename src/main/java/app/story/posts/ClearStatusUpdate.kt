/*
 * Replaces a comment UI state's reactions with an error state carrying an empty message, keeping
 * every other copied field.
 */
package app.story.posts

import app.comment.CommentUiState
import app.comment.ReactionsUiState

internal object ClearStatusUpdate : (CommentUiState) -> CommentUiState {
    override fun invoke(state: CommentUiState): CommentUiState {
        val copyState: CommentUiState = state.copy(
            reactions = ReactionsUiState.ErrorState(
                message = ""
            )
        )
        return copyState
    }
}
