/*
 * Fetches the blocked users for a user id and converts them on the IO dispatcher into
 * BlockUserItem entries for the callback.
 */
package app.explore

import app.error.SmartError
import app.leaderboard.BlockUserItem
import timber.log.Timber
import com.torbenex.live.features.explore.vm.ExploreViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BlockUsersCoroutine(
    viewModel: ExploreViewModel,
    userId: Int,
    onLoading: (Boolean) -> Unit,
    onCallback: (List<BlockUserItem>, SmartError?) -> Unit,
) {
    onLoading(true)
    val usersResult = try {
        viewModel.repository.blockUsers(userId)
    } catch (e: SmartError) {
        // Errors are only logged. Because usersResult becomes null, the callback is skipped, so
        // its error slot is null whenever it runs.
        Timber.e(e)
        null
    }
    onLoading(false)
    if (usersResult != null) {
        val blockUserList = withContext(Dispatchers.IO) {
            PeopleItemsListMapper(usersResult, null).invoke(this, null) as List<BlockUserItem>
        }
        onCallback(blockUserList, null)
    }
}
