/*
 * Purchases cents through the repository with the loading flag raised during the call, then passes
 * onComplete either the response or the caught SmartError.
 */
package app.explore

import app.error.SmartError
import app.payment.PaymentRequest
import app.remote.ApiResponse
import com.torbenex.live.features.explore.vm.ExploreViewModel

suspend fun purchaseCentCoroutine(
    onLoading: (Boolean) -> Unit,
    viewModel: ExploreViewModel,
    cents: PaymentRequest,
    onComplete: (ApiResponse?, SmartError?) -> Unit,
) {
    onLoading(true)
    var apiResponse: ApiResponse? = null
    var smartError: SmartError? = null
    try {
        apiResponse = viewModel.repository.purchaseCent(cents)
    } catch (error: SmartError) {
        smartError = error
    }
    onLoading(false)
    onComplete(apiResponse, smartError)
}
