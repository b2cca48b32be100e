package app.user.coroutines

import app.error.SmartError
import app.home.adapter.RecentMessageItem
import com.torbenex.live.features.user.viewmodel.UserViewModel
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Load recent messages
 *
 * @param onLoading callback notified when loading starts and when it is finished
 * @param viewModel {@link UserViewModel}
 * @param onResult {@link RecentMessageItem}
 */
suspend fun recentMessagesLoader(
    onLoading: (loading: Boolean) -> Unit,
    viewModel: UserViewModel,
    onResult: (result: LinkedList<RecentMessageItem>?, error: SmartError?) -> Unit,
) {
    onLoading(true)
    var smartError: SmartError? = null
    // Other exceptions propagate with loading left on.
    val response = try {
        val recentMessages = viewModel.repository.recentMessages()
        recentMessages
    } catch (err: SmartError) {
        smartError = err
        null
    }
    // Loading ends before the mapping below, so onLoading(false) precedes onResult.
    onLoading(false)
    // Items are only mapped off the caller's context when there is something to map
    val result = response?.let { recentMessages ->
        withContext(Dispatchers.Default) {
            recentMessages.toRecentMessageItems()
        }
    }
    // Both arguments are null if the repository returned null without throwing; otherwise exactly
    // one is set.
    onResult(result, smartError)
}
