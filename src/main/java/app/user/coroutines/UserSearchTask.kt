/*
 * Runs a user search through the view model's repository, brackets it with loading callbacks, then
 * reports the converted items or the caught SmartError.
 */
package app.user.coroutines

import app.error.SmartError
import app.users.list.UserItem
import com.torbenex.live.features.user.viewmodel.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UserSearchTask(
    private val onLoading: (Boolean) -> Unit,
    private val viewModel: UserViewModel,
    private val query: String,
    private val onResult: (List<UserItem>?, SmartError?) -> Unit
) {
    suspend fun run() {
        onLoading(true)
        var users: List<UserItem>? = null
        var error: SmartError? = null
        val domain = try {
            viewModel.userRepository.search(query)
        } catch (e: SmartError) {
            error = e
            null
        }
        // Loading is turned off before conversion, even when the search failed.
        onLoading(false)
        if (domain != null) {
            users = withContext(Dispatchers.Default) { domain.toItems() }
        }
        // Users and error are never both non-null.
        onResult(users, error)
    }
}
