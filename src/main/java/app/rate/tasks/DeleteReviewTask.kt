/*
 * Deletes a review through the repository and reports the response or the caught SmartError to
 * onResult, without loading callbacks or logging.
 */
package app.rate.tasks

import app.error.SmartError
import app.remote.ApiResponse
import com.torbenex.live.features.rate.RateViewModel

suspend fun deleteReviewTask(
    viewModel: RateViewModel,
    reviewId: String,
    onResult: (ApiResponse?, SmartError?) -> Unit
) {
    var error: SmartError? = null
    var apiResponse: ApiResponse? = null

    try {
        apiResponse = viewModel.repository.deleteReview(
            id = reviewId
        )
    } catch (e: SmartError) {
        // Other exception types propagate and skip onResult.
        error = e
    }

    onResult(apiResponse, error)
}
