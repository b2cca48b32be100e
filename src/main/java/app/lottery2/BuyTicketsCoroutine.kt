/*
 * Buys tickets for draw id through the view model's repository, wrapped in setLoading(true) and
 * setLoading(false), then hands the Draw and any caught SmartError to onResult.
 */
package app.lottery2

import app.error.SmartError
import app.model3.Draw
import com.torbenex.live.features.lottery.LotteryViewModel

suspend fun buyTickets(
    setLoading: (Boolean) -> Unit,
    lotteryViewModel: LotteryViewModel,
    id: Int,
    onResult: (Draw?, SmartError?) -> Unit
) {
    var draw: Draw? = null
    var smartError: SmartError? = null
    setLoading(true)
    try {
        // Only SmartError is caught here; any other exception skips setLoading(false) and
        // onResult.
        draw = lotteryViewModel.repository.buyTickets(id)
    } catch (error: SmartError) {
        timber.log.Timber.e(error)
        smartError = error
    }
    setLoading(false)
    onResult(draw, smartError)
}
