/*
 * Single-method contract that takes a LeaderBoardActivity to bind into.
 */
package explore.handlers;

import com.torbenex.live.features.explore.activity.LeaderBoardActivity;

public interface LeaderBoardBinder {
    public abstract void bindLeaderBoard(LeaderBoardActivity leaderBoardActivity);
}
