/*
 * Each call on this repository is handed to another MerchantService after the coroutine switches
 * to the IO dispatcher, and that service's result comes back unchanged. The class keeps no state
 * beyond that delegate and does no caching, validation or mapping of its own, so callers may use
 * it in place of the service it wraps.
 */
package data.repository

import app.api.MerchantService
import app.model3.LeaderBoardResponse
import app.model3.MentorRequest
import app.model3.Prize
import app.model3.Snippet
import app.model3.User2
import app.payment.PaymentRequest
import app.remote.ApiResponse
import app.rewards.dto.CoinStoreListData
import app.rewards.dto.LeaderBoardCampaignData
import app.rewards.dto.LeaderBoardData
import app.rewards.dto.MerchantListData
import app.rewards.dto.MerchantMentorData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implementing the same interface it wraps lets callers treat this wrapper and the raw service
 * alike; remote is a public val, so callers can also reach the delegate directly.
 */
class ExploreRepositoryImpl(
    val remote: MerchantService
) : MerchantService {
    override suspend fun becomeMerchant(body: String
    ): ApiResponse {
        // withContext suspends the caller, runs the block on the IO pool and returns the block's
        // last value; any exception thrown by remote reaches the caller as is, and cancelling the
        // caller cancels the call.
        return withContext(Dispatchers.IO) {
            remote.becomeMerchant(body)
        }
    }

    override suspend fun becomeMerchantRequests(
    ): MerchantListData {
        return withContext(Dispatchers.IO) {
            remote. becomeMerchantRequests()
        }
    }

    override suspend fun blockUsers(
        userId: Int
    ): List<User2> {
        return withContext(Dispatchers.IO) { remote.blockUsers(userId) }
    }

    override suspend fun checkCountryIp(
    ): ApiResponse {
        return withContext(Dispatchers.IO) { remote.checkCountryIp() }
    }

    override suspend fun commands(
    ): List<Snippet> {
        return withContext(Dispatchers.IO) { remote.commands() }
    }


    /**
     * refresh goes through untouched, so whether it bypasses a cache is decided by the delegate
     * alone.
     */
    override suspend fun getCentsPackages(
        refresh: Boolean
    ): CoinStoreListData {
        return withContext(Dispatchers.IO) { remote.getCentsPackages(refresh) }
    }

    override suspend fun getLeaderBoardItems(
    ): LeaderBoardData {
        return withContext(Dispatchers.IO) { remote.getLeaderBoardItems() }
    }

    override suspend fun giftLeaderBoard(
    ): LeaderBoardCampaignData {
        return withContext(Dispatchers.IO) { remote.giftLeaderBoard() }
    }

    /**
     * Null campaignId, sort or filter values are forwarded as null rather than replaced with
     * defaults.
     */
    override suspend fun giftStores(
        storeId: Int,
        campaignId: String?,
        sort: String?,
        filter: String?
    ): List<Prize> {
        return withContext(Dispatchers.IO) { remote.giftStores(storeId,campaignId,sort,filter) }
    }

    override suspend fun leaderBoard(
        sort: String,
        descent: Boolean,
        global: Boolean
    ): LeaderBoardResponse {
        // Arguments are passed by position, so reordering the parameters here or in the interface
        // would silently swap the sort and flag values.
        return withContext(Dispatchers.IO) { remote.leaderBoard(sort,descent,global) }
    }

    override suspend fun loadMerchantDetails(
    ): MerchantMentorData {
        return withContext(Dispatchers.IO) { remote.loadMerchantDetails() }
    }

    override suspend fun merchantPanel(
    ): MentorRequest {
        return withContext(Dispatchers.IO) { remote.merchantPanel() }
    }

    override suspend fun merchantRequestAccept(
        platform: String,
        amount: Double
    ): ApiResponse {
        // amount is a Double forwarded without rounding or range checks.
        return withContext(Dispatchers.IO) { remote.merchantRequestAccept(platform,amount) }
    }

    override suspend fun merchantRequestReject(
        platform: String
    ): ApiResponse {
        return withContext(Dispatchers.IO) { remote.merchantRequestReject(platform) }
    }

    override suspend fun people(
        pageidx: Int,
        search: String
    ): List<User2> {
        // Paging and search filtering happen entirely in the delegate; an empty search string is
        // passed along as is.
        return withContext(Dispatchers.IO) { remote.people(pageidx,search) }
    }

    override suspend fun purchaseCent(
        item: PaymentRequest
    ): ApiResponse {
        return withContext(Dispatchers.IO) { remote.purchaseCent(item) }
    }

    override suspend fun renewMerchantRequestAccept(
        platform: String
    ): ApiResponse {
        return withContext(Dispatchers.IO) { remote.renewMerchantRequestAccept(platform) }
    }

    override suspend fun renewMerchantRequestReject(
        platform: String
    ): ApiResponse {
        return withContext(Dispatchers.IO) { remote.renewMerchantRequestReject(platform) }
    }

    override suspend fun renewMerchantShip(
    ): ApiResponse {
        return withContext(Dispatchers.IO) { remote.renewMerchantShip() }
    }

    override suspend fun unBlockUser(
        user: Int
    ): ApiResponse {
        // Only the Int id is sent; the delegate decides the response.
        return withContext(Dispatchers.IO) { remote.unBlockUser(user) }
    }
}
