/*
 * Fetches the current lottery Draw from the repository, toggling setLoading around the call and
 * passing the Draw and any caught SmartError to onResult.
 */
package app.lottery2

import app.error.SmartError
import app.model3.Draw
import com.torbenex.live.features.lottery.LotteryViewModel

suspend fun getLottery(
    setLoading: (Boolean) -> Unit,
    lotteryViewModel: LotteryViewModel,
    onResult: (Draw?, SmartError?) -> Unit
) {
    var draw: Draw? = null
    var smartError: SmartError? = null
    setLoading(true)
    try {
        // Only SmartError is caught; other exceptions skip both later calls.
        draw = lotteryViewModel.repository.lottery()
    } catch (error: SmartError) {
        timber.log.Timber.e(error)
        smartError = error
    }
    setLoading(false)
    onResult(draw, smartError)
}
