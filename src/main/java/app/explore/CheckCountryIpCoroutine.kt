/*
 * Runs the repository's country IP check and reports either its response or the caught SmartError.
 * No loading flag is driven here.
 */
package app.explore

import app.error.SmartError
import app.remote.ApiResponse
import com.torbenex.live.features.explore.vm.ExploreViewModel

internal suspend fun CheckCountryIpCoroutine(
    viewModel: ExploreViewModel,
    onCallback: (ApiResponse?, SmartError?) -> Unit,
) {
    val countryIpResult = try {
        viewModel.repository.checkCountryIp()
    } catch (e: SmartError) {
        onCallback(null, e)
        return
    }
    onCallback(countryIpResult, null)
}
