/*
 * Returns a copy of the comment UI state whose reactions become an error state with an empty
 * message.
 */
package app.story.posts

import app.comment.CommentUiState
import app.comment.ReactionsUiState

internal object ClearStatusUpdate2 : (CommentUiState) -> CommentUiState {
    override fun invoke(state: CommentUiState): CommentUiState {
        val copyState: CommentUiState = state.copy(
            reactions = ReactionsUiState.ErrorState(
                message = ""
            )
        )
        return copyState
    }
}
