package app.explore

import com.torbenex.live.features.explore.vm.ExploreViewModel
import app.rewards.dto.LeaderBoardCampaignData
import app.leaderboard.LeaderBoardItem
import app.error.SmartError
import hn.a_2
import pl.m0_2

/**
 * Loads the gift leaderboard and reports three lists plus the campaign title.
 */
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
    // Loading turns off after success or a caught SmartError.
    onLoading.invoke(true)
    try {
        response = viewModel.repository.giftLeaderBoard()
    } catch (e: SmartError) {
        a_2.a.c(e)
        error = e
    }
    onLoading.invoke(false)

    // Each list is mapped off the caller's dispatcher, only when present
    response?.run {
        result.invoke(
            leaderBoardReceivedGift?.let { t4.a_2.Q0(m0_2.b) { app.explore.RankListItemsMapper() } },
            leaderBoardSentGift?.let { t4.a_2.Q0(m0_2.b) { app.explore.RankListItemsMapper() } },
            leaderBoardCampaign?.let { t4.a_2.Q0(m0_2.b) { app.explore.RankListItemsMapper() } },
            campaignTitle,
            error
        )
    }
}
