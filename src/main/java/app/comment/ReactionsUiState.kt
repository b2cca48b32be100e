package app.comment

import app.feed.Comment

/**
 * What the comment input sends: a regular comment (ErrorState, with the message to show in the
 * input) or a reply to a comment (ReactionsLoadedState).
 */
sealed class ReactionsUiState {
    data class ErrorState(@JvmField val message: String? = "") : ReactionsUiState()

    data class ReactionsLoadedState(
        val selectedComment: Comment?,
        @JvmField
        val comment: Comment,
        val text: String
    ) : ReactionsUiState()
}
