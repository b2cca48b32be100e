package app.user.coroutines

import app.error.SmartError
import app.home.adapter.UserItem
import com.torbenex.live.features.user.viewmodel.UserViewModel
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Load online friends
 *
 * @param onLoading callback notified when loading starts and when it is finished
 * @param viewModel {@link UserViewModel}
 * @param page page to load
 * @param onResult {@link UserItem}
 */
suspend fun onlineFriendsLoader(
    onLoading: (loading: Boolean) -> Unit,
    viewModel: UserViewModel,
    page: Int,
    onResult: (result: LinkedList<UserItem>?, error: SmartError?) -> Unit,
) {
    onLoading(true)
    var smartError: SmartError? = null
    val response = try {
        val onlineFriends = viewModel.repository.onlineFriends(page)
        onlineFriends
    } catch (err: SmartError) {
        smartError = err
        null
    }
    // onResult runs only on success, so a SmartError reaches the caller only as onLoading(false).
    if (response != null) {
        val result = withContext(Dispatchers.Default) {
            response.toUserItems()
        }
        onResult(result, smartError)
    }
    // Unlike the other loaders, loading ends after the items are mapped and delivered.
    onLoading(false)
}
