/*
 * Loads the command list and maps it on the IO dispatcher into CommandItem entries for the
 * callback.
 */
package app.explore

import app.error.SmartError
import app.leaderboard.CommandItem
import timber.log.Timber
import com.torbenex.live.features.explore.vm.ExploreViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CommandsCoroutine(
    viewModel: ExploreViewModel,
    onLoading: (Boolean) -> Unit,
    onCallback: (List<CommandItem>, SmartError?) -> Unit,
) {
    onLoading(true)
    val result = try {
        viewModel.repository.commands()
    } catch (e: SmartError) {
        // The error is swallowed: result becomes null, the callback below is skipped, and only the
        // loading flag signals that the call ended.
        Timber.e(e)
        null
    }
    onLoading(false)
    if (result != null) {
        val commands = withContext(Dispatchers.IO) {
            CommandItemsMapper(result, null).invoke(this, null) as List<CommandItem>
        }
        onCallback(commands, null)
    }
}
