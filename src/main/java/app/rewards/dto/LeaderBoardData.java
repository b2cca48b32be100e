package app.rewards.dto;

import java.util.List;

import app.board.GameBoardItem;
import app.holder.EmptyListHolder;
import app.annotations.b_2;
import app.remote.ApiResponse;

public final class LeaderBoardData extends ApiResponse {
    @b_2("leader_board_list")
    private final List<GameBoardItem> data;

    /**
     * The constructor sets data to null, so callers must handle a null list.
     */
    public final List<GameBoardItem> getData() {
        return this.data;
    }

    public LeaderBoardData() {
        super();
        List<Object> emptyItems = EmptyListHolder.items;
        this.data = null;
    }
}
