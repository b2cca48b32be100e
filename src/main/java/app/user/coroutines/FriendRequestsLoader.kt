/*
 * Fetches pending friend requests, clears the loading flag, then maps the users to UserItem
 * entries on Dispatchers.IO and reports them with any SmartError.
 */
package app.user.coroutines

import app.error.SmartError
import app.model3.User2
import app.users.list.UserItem
import com.torbenex.live.features.user.viewmodel.UserViewModel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class FriendRequestsLoader(
    private val onLoadingChanged: (Boolean) -> Unit,
    private val viewModel: UserViewModel,
    private val onResult: (List<UserItem>?, SmartError?) -> Unit
) {
    suspend fun load() {
        onLoadingChanged(true)
        var friends: List<User2>? = null
        var error: SmartError? = null

        try {
            friends = viewModel.userRepository.friendRequests()
        } catch (e: SmartError) {
            error = e
        }

        onLoadingChanged(false)

        // Unlike the paged friend loaders, a missing list does not stop the report: a caught error
        // arrives as onResult(null, error).
        val userItems = friends?.let {
            withContext(Dispatchers.IO) {
                it.toItems()
            }
        }

        onResult(userItems, error)
    }
}
