/*
 * Loads pending merchant requests and renewal requests from the repository. Each non-null list is
 * mapped on the IO dispatcher into MerchantRequestItem rows, and both lists go to the callback
 * together. A SmartError is only logged.
 */
package app.explore

import app.error.SmartError
import app.leaderboard.MerchantRequestItem
import timber.log.Timber
import com.torbenex.live.features.explore.vm.ExploreViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BecomeMerchantRequestsCoroutine(
    viewModel: ExploreViewModel,
    onLoading: (Boolean) -> Unit,
    onCallback: (List<MerchantRequestItem>, List<MerchantRequestItem>, SmartError?) -> Unit,
) {
    onLoading(true)
    val dbResult = try {
        viewModel.repository.becomeMerchantRequests()
    } catch (e: SmartError) {
        Timber.e(e)
        null
    }
    onLoading(false)
    // A failed fetch ends here with no callback, so the caller sees only the loading flag drop.
    if (dbResult == null) {
        return
    }
    val merchantList = mutableListOf<MerchantRequestItem>()
    // A null merchants field leaves this list empty instead of skipping the callback.
    if (dbResult.merchants != null) {
        withContext(Dispatchers.IO) {
            // Only the first mapper argument differs between the two lists: merchant_request here
            // and renew_request below.
            BecomeMerchantItemMapper("merchant_request", dbResult.merchants!!, null).invoke(this, null) as List<MerchantRequestItem>
        }.also {
            merchantList.addAll(it)
        }
    }
    val list2 = mutableListOf<MerchantRequestItem>()
    if (dbResult.renew_merchants != null) {
        withContext(Dispatchers.IO) {
            BecomeMerchantItemMapper("renew_request", dbResult.renew_merchants!!, null).invoke(this, null) as List<MerchantRequestItem>
        }.also {
            list2.addAll(it)
        }
    }
    // The error argument is null on every path that reaches this call.
    onCallback(merchantList, list2, null)
}
