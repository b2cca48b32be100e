package app.story.posts

import app.comment.CommentUiState
import app.comment.ReactionsUiState

/**
 * Replaces any earlier reactions state, an error included, with the loaded reactions, total and
 * users.
 */
class ApplyReactionsReducer(private val event: ReactionsLoadedEvent) : (CommentUiState) -> CommentUiState {
    override fun invoke(state: CommentUiState): CommentUiState {
        return state.copy(
            reactions = ReactionsUiState.ReactionsLoadedState(
                reactions = event.reactions,
                total = event.total,
                users = event.users
            )
        )
    }
}
