/*
 * Fetches one review of type USER for the given id, reporting loading state around the request and
 * then the review or the caught SmartError to onResult.
 */
package app.rate.tasks

import app.error.SmartError
import app.model.types.UserType
import app.model3.Review
import timber.log.Timber
import com.torbenex.live.features.rate.RateViewModel

suspend fun getRateTask(
    onLoading: (Boolean) -> Unit,
    viewModel: RateViewModel, productId: String,
    onResult: (Review?, SmartError?) -> Unit
) {
    var error: SmartError? = null
    var review: Review? = null

    onLoading(true)
    try {
        review = viewModel.repository.getRate(
            type = UserType.USER,
            id = productId,
        )
    } catch (e: SmartError) {
        error = e
        Timber.e(e)
    }
    // Runs after a caught SmartError too, so loading is cleared before onResult.
    onLoading(false)

    onResult(review, error)
}
