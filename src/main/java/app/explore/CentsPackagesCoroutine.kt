/*
 * Loads coin store packages, forcing a refresh when asked, and delivers them as CentPurchaseItem
 * rows built on the IO dispatcher. A SmartError ends the call early and is passed to the callback.
 */
package app.explore

import adapters.CentPurchaseItem
import app.error.SmartError
import com.torbenex.live.features.explore.vm.ExploreViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CentsPackagesCoroutine(
    viewModel: ExploreViewModel,
    refresh: Boolean,
    onLoading: (Boolean) -> Unit,
    onCallback: (List<CentPurchaseItem>?, SmartError?) -> Unit,
) {
    onLoading(true)
    val dbResult = try {
        viewModel.repository.getCentsPackages(refresh)
    } catch (e: SmartError) {
        onLoading(false)
        onCallback(null, e)
        return
    }
    onLoading(false)
    // A null result or missing coinStores gives a null list with no error, so the caller must
    // handle success without data.
    val coinStores = dbResult?.coinStores
    onCallback(
        if (coinStores != null)
            withContext(Dispatchers.IO) {
                PurchaseCentItemMapper(coinStores, null).invoke(this, null) as List<CentPurchaseItem>
            }
        else null,
        null,
    )
}
