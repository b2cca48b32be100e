/*
 * Swipe-to-refresh listener that reloads the leaderboard for the activity's current board item,
 * using its board type, weekly flag and official flag.
 */
package explore.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torbenex.live.features.explore.activity.LeaderBoardActivity;

import app.board.GameBoardItem;

public final class LeaderBoardRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final LeaderBoardActivity activity;
    public final SwipeRefreshLayout swipeLayout;

    public LeaderBoardRefreshListener(LeaderBoardActivity leaderBoardActivity, SwipeRefreshLayout swipeRefreshLayout) {
        activity = leaderBoardActivity;
        swipeLayout = swipeRefreshLayout;
    }

    @Override
    public final void onRefresh() {
        LeaderBoardActivity activity = this.activity;
        SwipeRefreshLayout swipeLayout = this.swipeLayout;
        hl.i_2.f(activity, "this$0");
        hl.i_2.f(swipeLayout, "$this_apply");
        GameBoardItem boardItem = activity.boardItem;
        // With no board item set, nothing loads, but the spinner is still stopped.
        if (boardItem != null) {
            activity.loadLeaderboard(boardItem.getBoardType(), boardItem.isWeekly(), boardItem.getOfficial());
        }
        // This runs right after loadLeaderboard returns, so the spinner does not stay up waiting
        // for data.
        swipeLayout.setRefreshing(false);
    }
}
