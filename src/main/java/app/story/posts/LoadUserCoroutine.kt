/*
 * Loads mention users, stores them in posts.value (an empty list when null), and passes either the
 * users or the caught SmartError to the callback.
 */
package app.story.posts

import app.error.SmartError
import app.model3.User2
import com.torbenex.live.features.story.viewmodel.PostViewModel

internal suspend fun PostViewModel.loadUser(callback: (List<User2>?, SmartError?) -> Unit) {
    var users: List<User2>? = null
    var error: SmartError? = null

    try {
        users = repository.loadMentionUser()
        posts.value = users ?: emptyList()
    } catch (e: SmartError) {
        error = e
    }
    callback(users, error)
}
