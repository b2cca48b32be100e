/*
 * Rejects a merchant request by id, with the repository call moved to the IO dispatcher. It then
 * clears the loading flag and passes a non-null response to onComplete.
 */
package app.explore

import app.error.SmartError
import timber.log.Timber
import app.remote.ApiResponse
import com.torbenex.live.features.explore.vm.ExploreViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun renewMerchantRequestRejectCoroutine(
    viewModel: ExploreViewModel,
    freelancerRequestId: String,
    onLoading: (Boolean) -> Unit,
    onComplete: (ApiResponse?, SmartError?) -> Unit,
) {
    var apiResponse: ApiResponse? = null
    try {
        // withContext suspends until the IO work finishes and rethrows its SmartError here, where
        // it is caught.
        apiResponse = withContext(Dispatchers.IO) {
            viewModel.repository.renewMerchantRequestReject(freelancerRequestId)
        }
    } catch (error: SmartError) {
        Timber.e(error)
    }
    onLoading(false)
    apiResponse?.let {
        onComplete(it, null)
    }
}
