/*
 * Accepts a merchant request by id through the repository and clears the loading flag afterwards;
 * onComplete runs only when a response arrives.
 */
package app.explore

import app.error.SmartError
import timber.log.Timber
import app.remote.ApiResponse
import com.torbenex.live.features.explore.vm.ExploreViewModel

suspend fun renewMerchantRequestAcceptCoroutine(viewModel: ExploreViewModel, freelancerRequestId: String, onLoading: (Boolean) -> Unit, onComplete: (ApiResponse?, SmartError?) -> Unit) {
    var apiResponse: ApiResponse? = null
    try {
        apiResponse = viewModel.repository.renewMerchantRequestAccept(freelancerRequestId)
    } catch (error: SmartError) {
        // A SmartError is only logged: apiResponse stays null, so the let block below skips
        // onComplete.
        Timber.e(error)
    }
    onLoading(false)
    apiResponse?.let {
        onComplete(it, null)
    }
}
