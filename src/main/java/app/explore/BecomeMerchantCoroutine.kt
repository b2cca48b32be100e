/*
 * Asks the repository to make the given id a merchant, with loading switched on and off around the
 * call, and reports either the response or the caught SmartError through one callback.
 */
package app.explore

import app.error.SmartError
import app.remote.ApiResponse
import com.torbenex.live.features.explore.vm.ExploreViewModel

internal suspend fun BecomeMerchantCoroutine(
    viewModel: ExploreViewModel,
    id: String,
    onLoading: (Boolean) -> Unit,
    onCallback: (ApiResponse?, SmartError?) -> Unit,
) {
    onLoading(true)
    val merchantResult = try {
        viewModel.repository.becomeMerchant(id)
    } catch (e: SmartError) {
        onLoading(false)
        onCallback(null, e)
        // Returning here stops the success callback from also firing after an error.
        return
    }
    onLoading(false)
    onCallback(merchantResult, null)
}
