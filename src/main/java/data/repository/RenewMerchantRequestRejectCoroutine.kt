/*
 * Invoking the object calls renewMerchantRequestReject on the repository's remote with the stored
 * apiKey.
 */
package data.repository

class RenewMerchantRequestRejectCoroutine(private val repository: ExploreRepositoryImpl, private val apiKey: String) {
    suspend operator fun invoke() = repository.remote.renewMerchantRequestReject(apiKey)
}
