/*
 * Loads mention users through the repository, stores them in mentionedUsers, then passes the list
 * or the caught SmartError to the callback.
 */
package app.story.posts

import app.error.SmartError
import app.model3.User2

class CommentLoadUserCoroutine(
    private val viewModel: CommentsViewModel,
    private val callback: (List<User2>?, SmartError?) -> Unit
) {
    suspend operator fun invoke() {
        var result: List<User2>? = null
        var error: SmartError? = null
        try {
            result = viewModel.repo.loadMentionUser()
            // A null result is stored as an empty list.
            viewModel.mentionedUsers.value = result ?: emptyList()
        } catch (e: SmartError) {
            error = e
        }
        callback(result, error)
    }
}
