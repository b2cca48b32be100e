/*
 * Fetches leaderboard data and passes it through unmapped, with loading switched on and off around
 * the call. A SmartError turns loading off and goes to the callback in place of data.
 */
package app.explore

import app.error.SmartError
import app.rewards.dto.LeaderBoardData
import com.torbenex.live.features.explore.vm.ExploreViewModel

internal suspend fun LeaderBoardItemsCoroutine(
    viewModel: ExploreViewModel,
    onLoading: (Boolean) -> Unit,
    onCallback: (LeaderBoardData?, SmartError?) -> Unit,
) {
    onLoading(true)
    val dbResult = try {
        viewModel.repository.getLeaderBoardItems()
    } catch (e: SmartError) {
        onLoading(false)
        onCallback(null, e)
        return
    }
    onLoading(false)
    onCallback(dbResult, null)
}
