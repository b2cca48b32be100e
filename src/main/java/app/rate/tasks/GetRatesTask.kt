/*
 * Loads one page of USER rates from the repository as an average rating plus reviews, then
 * converts the reviews to RateItem entries and passes both, or the caught SmartError, to onResult.
 * Loading is signalled only around the request, and the conversion happens after onLoading(false).
 */
package app.rate.tasks

import app.error.SmartError
import app.model.types.UserType
import timber.log.Timber
import app.user.coroutines.mapWith
import com.torbenex.live.features.rate.RateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getRatesTask(
    onLoading: (Boolean) -> Unit,
    viewModel: RateViewModel, productId: String, page: Int,
    onResult: (Float?, List<RateItem>?, SmartError?) -> Unit
) {
    var error: SmartError? = null

    onLoading(true)
    val pair = try {
        viewModel.repository.getRates(
            id = productId,
            type = UserType.USER,
            page = page,
        )
    } catch (e: SmartError) {
        Timber.e(e)
        error = e
        null
    }
    onLoading(false)

    // After a failure pair is null, so the average, the reviews and the items are all null.
    val averageRating =  pair?.first
    val reviews = pair?.second

    // Converting the reviews to list items is done off the main thread
    val items = reviews?.let {
        withContext(Dispatchers.Default) {
            mapWith<List<RateItem>>(RateToItemsContinuation(it, null))
        }
    }
    onResult(averageRating, items, error)
}
