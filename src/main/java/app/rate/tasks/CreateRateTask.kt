/*
 * Submits a rating through the view model's repository, wrapping the call in loading callbacks and
 * passing the new average rating or the caught SmartError to onResult.
 */
package app.rate.tasks

import app.error.SmartError
import app.model.types.UserType
import com.torbenex.live.features.rate.RateViewModel
import timber.log.Timber

suspend fun createRateTask(
    onLoading: (Boolean) -> Unit,
    viewModel: RateViewModel,
    reviewTargetId: String,
    rating: Int,
    title: String,
    content: String,
    tags: String,
    onResult: (Float?, SmartError?) -> Unit
) {
    var error: SmartError? = null
    var newAverageRating: Float? = null

    onLoading(true)
    try {
        newAverageRating = viewModel.repository.createRate(
            id = reviewTargetId,
            score = rating,
            type = UserType.USER,
            title = title,
            content = content,
            image = tags
        )
    } catch (e: SmartError) {
        // On failure newAverageRating stays null, so onResult receives (null, error).
        error = e
        Timber.e(e)
    }
    onLoading(false)

    onResult(newAverageRating, error)
}
