package app.explore

import com.torbenex.live.features.explore.vm.ExploreViewModel
import app.leaderboard.GameLeaderItem
import app.model3.LeaderBoardResponse
import app.error.SmartError

suspend fun leaderBoard(
    onLoading: (Boolean) -> Unit,
    viewModel: ExploreViewModel,
    timeFrameType: String,
    isRegional: Boolean,
    is24Hours: Boolean,
    result: ( Pair<Pair<String, List<GameLeaderItem>?>,Pair<String, List<GameLeaderItem>?>>, SmartError?) -> Unit
) {
    var error: SmartError? = null

    var response: LeaderBoardResponse? = null
    onLoading.invoke(true)
    try {
        response = viewModel.repository.leaderBoard(timeFrameType,isRegional,is24Hours)
    } catch (e: SmartError) {
        error = e
    }
    onLoading.invoke(false)
    // A failed load has no board, so its error is reported with empty lists (the screen shows it).
    if (error != null) result.invoke(Pair(Pair("", null), Pair("", null)), error)

    // At least two rank lists are expected, since indexes 0 and 1 are read.
    response?.leaderBoard?.let { rankLists ->
        result.invoke(
            viewModel.fetchRankPairs(rankLists[0],rankLists[1]),
            error
        )
    }
}
