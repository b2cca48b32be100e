/*
 * Loads the gift leader board from the repository and hands up to three mapped rank lists plus the
 * campaign title to result. onLoading brackets the request, turning true before it and false after
 * it returns or throws SmartError. A SmartError is logged and sent to result with every other
 * value null. If the repository returns null without throwing, result is never called.
 */
package app.explore

import com.torbenex.live.features.explore.vm.ExploreViewModel
import app.rewards.dto.LeaderBoardCampaignData
import app.leaderboard.LeaderBoardItem
import app.error.SmartError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun giftLeaderBoard(
    onLoading: (Boolean) -> Unit,
    viewModel: ExploreViewModel,
    result: (
        sendGiftsList: List<LeaderBoardItem>?,
        getGiftsList: List<LeaderBoardItem>?,
        topSupportersList: List<LeaderBoardItem>?,
        campaignTitle: String?,
        error: SmartError?
    ) -> Unit
) {
    var error: SmartError? = null

    var response: LeaderBoardCampaignData? = null
    onLoading.invoke(true)
    try {
        response = viewModel.repository.giftLeaderBoard()
    } catch (e: SmartError) {
        Timber.e(e)
        error = e
    }
    onLoading.invoke(false)
    // A failed load has no response, so its error is reported here (the screen shows it).
    if (error != null) result.invoke(null, null, null, null, error)

    // Each list is mapped off the caller's dispatcher, only when present
    response?.run {
        // Each withContext suspends until its mapping finishes, so the three lists are mapped one
        // after another, and an absent list stays null.
        result.invoke(
            leaderBoardReceivedGift?.let { withContext(Dispatchers.IO) { RankListItemsMapper(it, null).invoke(this, null) as List<LeaderBoardItem> } },
            leaderBoardSentGift?.let { withContext(Dispatchers.IO) { RankListItemsMapper(it, null).invoke(this, null) as List<LeaderBoardItem> } },
            leaderBoardCampaign?.let { withContext(Dispatchers.IO) { RankListItemsMapper(it, null).invoke(this, null) as List<LeaderBoardItem> } },
            campaignTitle,
            error
        )
    }
}
