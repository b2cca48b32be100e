/*
 * Loads one page of friends from the user repository and turns them into ForwardUserItem entries
 * for the caller. The loading flag is set before the request and cleared before the conversion,
 * which runs on Dispatchers.IO; onResult then receives the items.
 */
package app.user.coroutines

import app.error.SmartError
import app.model3.User2
import com.torbenex.live.features.user.viewmodel.UserViewModel
import kotlinx.coroutines.withContext
import participant.ForwardUserItem
import kotlinx.coroutines.Dispatchers

class ForwardFriendsLoader(
    private val onLoadingChanged: (Boolean) -> Unit,
    private val viewModel: UserViewModel,
    private val page: Int,
    private val onResult: (List<ForwardUserItem>, SmartError?) -> Unit
) {
    suspend fun load() {
        onLoadingChanged(true)
        var users: List<User2>? = null
        var error: SmartError? = null

        try {
            viewModel.userRepository.friends(page)?.let {
                users = it.users
            }
        } catch (e: SmartError) {
            // The list stays null here, so a caught SmartError ends in the silent return below.
            error = e
        }

        onLoadingChanged(false)

        // Without a user list nothing is reported, not even an error.
        val userItems = users?.let {
            withContext(Dispatchers.IO) {
                it.toForwardUserItems()
            }
        } ?: return

        onResult(userItems, error)
    }
}
