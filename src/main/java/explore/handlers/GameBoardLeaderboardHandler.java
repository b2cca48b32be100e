/*
 * Handles a leaderboard load that can deliver data and an error at the same time. An error shows a
 * "Leader Board" dialog with the error's message but does not stop processing. If data is also
 * present, its item list is submitted to the activity's board adapter. A null data object or null
 * list leaves the adapter unchanged.
 */
package explore.handlers;

import app.board.GameBoardItem;
import app.error.SmartError;
import app.rewards.dto.LeaderBoardData;
import app.ui.common.SimpleDialogFragment;
import com.torbenex.live.R;
import com.torbenex.live.features.explore.activity.GameBoardActivity;

import java.util.List;

public final class GameBoardLeaderboardHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final GameBoardActivity activity;

    public GameBoardLeaderboardHandler(GameBoardActivity gameBoardActivity) {
        super(2);
        this.activity = gameBoardActivity;
    }

    @Override
    public final Object invoke(Object leaderBoardData, Object smartError) {
        LeaderBoardData leaderBoardData2 = (LeaderBoardData) leaderBoardData;
        SmartError smartError2 = (SmartError) smartError;
        // This is not an else branch: an error shows the dialog and the data check below still
        // runs.
        if (smartError2 != null) {
            new SimpleDialogFragment(R.drawable.ic_error, "Leader Board", smartError2.message, "Ok", 16).showIn(this.activity);
        }
        if (leaderBoardData2 != null) {
            List<GameBoardItem> data = leaderBoardData2.getData();
            if (data != null) {
                androidx.recyclerview.widget.ListAdapter boardAdapter = this.activity.boardAdapter;
                if (boardAdapter == null) {
                    hl.i_2.l("boardAdapter");
                    throw null;
                }
                // ListAdapter.submitList diffs the new list against the current one, so only
                // changed rows are rebound.
                boardAdapter.submitList(data);
            }
        }
        return vk.k_2.a;
    }
}
