/*
 * Asks the repository to unblock the user with blockedId, turning onLoading true before the call
 * and false after it.
 */
package app.explore

import com.torbenex.live.features.explore.vm.ExploreViewModel
import app.remote.ApiResponse
import app.error.SmartError
import timber.log.Timber

suspend fun unBlockUser(
    onLoading: (Boolean) -> Unit,
    viewModel: ExploreViewModel,
    blockedId: Int,
    result: (ApiResponse, SmartError?) -> Unit
) {
    var error: SmartError? = null

    var response: ApiResponse? = null
    onLoading.invoke(true)
    try {
        response = viewModel.repository.unBlockUser(blockedId)
    } catch (e: SmartError) {
        Timber.e(e)
        error = e
    }
    onLoading.invoke(false)

    // Result runs only with a response, so its error is null whenever it runs. A caught SmartError
    // is only logged.
    response?.run {
        result.invoke(this, error)
    }
}
