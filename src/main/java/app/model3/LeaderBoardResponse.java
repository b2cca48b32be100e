/*
 * Maps an API response whose "new_leader_board" array holds sections, each with a "title" and a
 * "rank_list" of Winner entries, using Gson SerializedName keys.
 */
package app.model3;

import app.holder.EmptyListHolder;
import app.remote.ApiResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class LeaderBoardResponse extends ApiResponse {

    @SerializedName("new_leader_board")
    private ArrayList<LeaderBoardSection> leaderBoard;

    public final ArrayList<LeaderBoardSection> getLeaderBoard() {
        return this.leaderBoard;
    }

    public static final class LeaderBoardSection {

        @SerializedName("rank_list")
        private final ArrayList<Winner> rankList;

        private final String title;

        /**
         * Both fields start null, so callers of getRankList and getTitle must handle null whenever
         * no value has been filled in.
         */
        public LeaderBoardSection() {
            List<Object> list = EmptyListHolder.items;
            this.rankList = null;
            this.title = null;
        }

        public final ArrayList<Winner> getRankList() {
            return this.rankList;
        }

        public final String getTitle() {
            return this.title;
        }
    }
}
