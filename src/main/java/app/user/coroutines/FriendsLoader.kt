/*
 * Loads one page of friends plus the repository's total count, converts the users to UserItem
 * entries on Dispatchers.IO and passes both to onResult. The loading flag is cleared before the
 * conversion starts.
 */
package app.user.coroutines

import app.error.SmartError
import app.model3.User2
import app.users.list.UserItem
import com.torbenex.live.features.user.viewmodel.UserViewModel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class FriendsLoader(
    private val onLoadingChanged: (Boolean) -> Unit,
    private val viewModel: UserViewModel,
    private val page: Int,
    private val onResult: (List<UserItem>, Int, SmartError?) -> Unit
) {
    suspend fun load() {
        onLoadingChanged(true)
        var users: List<User2>? = null
        // Stays 0 unless friends(page) returns a non-null result.
        var total = 0
        var error: SmartError? = null

        try {
            viewModel.userRepository.friends(page)?.let {
                users = it.users
                total = it.total
            }
        } catch (e: SmartError) {
            // A throw from friends(page) leaves users null.
            error = e
        }

        onLoadingChanged(false)

        // Without a user list nothing is reported, not even an error.
        val userItems = users?.let {
            withContext(Dispatchers.IO) {
                it.toItems()
            }
        } ?: return

        onResult(userItems, total, error)
    }
}
