/*
 * Loads the footprints list, calls onLoading around the request, and maps the response to
 * FootPrintItem values on the Default dispatcher so the conversion runs off the caller's context.
 */
package app.user.coroutines

import app.error.SmartError
import com.torbenex.live.features.user.viewmodel.UserViewModel
import footprint.FootPrintItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun footPrintsCoroutine(
    onLoading: (Boolean) -> Unit,
    viewModel: UserViewModel,
    onResult: (List<FootPrintItem>, SmartError?) -> Unit,
) {
    onLoading(true)
    var error: SmartError? = null
    val footPrints = try {
        viewModel.repository.footPrints()
    } catch (smartError: SmartError) {
        error = smartError
        null
    }
    onLoading(false)
    // On failure onResult is not called at all.
    if (footPrints != null) {
        val items = withContext(Dispatchers.Default) {
            footPrints.toFootPrintItems()
        }
        onResult(items, error)
    }
}
