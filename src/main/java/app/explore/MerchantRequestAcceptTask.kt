/*
 * Sends an accept for the given merchant and rate through the repository and logs any SmartError
 * with Timber. It then clears loading and calls onResult only when a response came back.
 */
package app.explore

import app.error.SmartError
import app.remote.ApiResponse
import com.torbenex.live.features.explore.vm.ExploreViewModel
import timber.log.Timber

suspend fun ExploreViewModel.merchantRequestAccept(
    merchantId: String,
    rate: Double,
    onLoading: (Boolean) -> Unit,
    onResult: (ApiResponse?, SmartError?) -> Unit
) {
    var result: ApiResponse? = null
    var error: SmartError? = null
    try {
        result = repository.merchantRequestAccept(merchantId, rate)
    } catch (e: SmartError) {
        error = e
        Timber.e(e)
    }
    onLoading(false)
    result?.let {
        onResult(it, error)
    }
}
