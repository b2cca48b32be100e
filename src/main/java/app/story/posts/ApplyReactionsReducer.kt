/*
 * Replaces the state's reactions with a ReactionsLoadedState. The event's parent comment becomes
 * the selected comment, and its comment and text are carried along. Every other field is copied
 * unchanged.
 */
package app.story.posts

import app.comment.CommentUiState
import app.comment.ReactionsUiState

class ApplyReactionsReducer(private val event: CommentAction.EnterReplyMode) : (CommentUiState) -> CommentUiState {
    override fun invoke(state: CommentUiState): CommentUiState {
        return state.copy(
            reactions = ReactionsUiState.ReactionsLoadedState(
                selectedComment = event.parentComment,
                comment = event.comment,
                text = event.text
            )
        )
    }
}
