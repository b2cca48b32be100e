/*
 * Sends a reject for the given merchant through the repository; a SmartError is logged rather than
 * reported. Loading is then cleared, and onResult runs only for a non-null response.
 */
package app.explore

import app.error.SmartError
import app.remote.ApiResponse
import com.torbenex.live.features.explore.vm.ExploreViewModel
import timber.log.Timber

suspend fun ExploreViewModel.merchantRequestReject(
    merchantId: String,
    onLoading: (Boolean) -> Unit,
    onResult: (ApiResponse?, SmartError?) -> Unit
) {
    var result: ApiResponse? = null
    var error: SmartError? = null
    try {
        result = repository.merchantRequestReject(merchantId)
    } catch (e: SmartError) {
        error = e
        Timber.e(e)
    }
    onLoading(false)
    result?.let {
        onResult(it, error)
    }
}
