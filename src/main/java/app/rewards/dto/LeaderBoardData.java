/*
 * Response body whose "leader_board_list" array Gson fills into GameBoardItem entries.
 */
package app.rewards.dto;

import java.util.List;

import app.board.GameBoardItem;
import app.holder.EmptyListHolder;
import com.google.gson.annotations.SerializedName;
import app.remote.ApiResponse;

public final class LeaderBoardData extends ApiResponse {
    @SerializedName("leader_board_list")
    private final List<GameBoardItem> data;

    public final List<GameBoardItem> getData() {
        return this.data;
    }

    public LeaderBoardData() {
        super();
        List<Object> emptyItems = EmptyListHolder.items;
        // The final field starts null; Gson sets it reflectively after construction, so it stays
        // null only when the key is absent.
        this.data = null;
    }
}
