/*
 * Renews the merchant ship through the repository with the loading flag raised during the call,
 * then passes onComplete the response together with any caught SmartError.
 */
package app.explore

import app.error.SmartError
import app.remote.ApiResponse
import com.torbenex.live.features.explore.vm.ExploreViewModel

suspend fun renewMerchantShipCoroutine(onLoading: (Boolean) -> Unit, viewModel: ExploreViewModel, onComplete: (ApiResponse?, SmartError?) -> Unit) {
    onLoading(true)
    var apiResponse: ApiResponse? = null
    var smartError: SmartError? = null
    try {
        apiResponse = viewModel.repository.renewMerchantShip()
    } catch (error: SmartError) {
        smartError = error
    }
    onLoading(false)
    onComplete(apiResponse, smartError)
}
