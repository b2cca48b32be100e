/*
 * Replaces only the reactions part of a CommentUiState with an ErrorState built from the event's
 * text.
 */
package app.story.posts

import app.comment.CommentUiState
import app.comment.ReactionsUiState

class ApplyErrorReducer(private val event: CommentAction.EnterRegularMode) : (CommentUiState) -> CommentUiState {
    override fun invoke(state: CommentUiState): CommentUiState {
        return state.copy(
            reactions = ReactionsUiState.ErrorState(event.text)
        )
    }
}
