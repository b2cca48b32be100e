/*
 * Fetches merchant details from the repository between onLoading(true) and onLoading(false), then
 * reports to onResult. A caught SmartError goes in the second argument instead of a result.
 */
package app.explore

import app.error.SmartError
import app.rewards.dto.MerchantMentorData
import com.torbenex.live.features.explore.vm.ExploreViewModel

suspend fun ExploreViewModel.loadMerchantDetails(
    onLoading: (Boolean) -> Unit,
    onResult: (MerchantMentorData?, SmartError?) -> Unit
) {
    onLoading(true)
    var result: MerchantMentorData? = null
    var error: SmartError? = null
    try {
        result = repository.loadMerchantDetails()
    } catch (e: SmartError) {
        error = e
    }
    onLoading(false)
    onResult(result, error)
}
