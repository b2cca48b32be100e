/*
 * Response body carrying four Winner lists and a title string, each filled by Gson from its own
 * JSON key; any key missing from the response leaves its getter returning null.
 */
package app.rewards.dto;

import java.util.List;

import app.model3.Winner;
import com.google.gson.annotations.SerializedName;
import app.remote.ApiResponse;

public final class LeaderBoardCampaignData extends ApiResponse {
    @SerializedName("sent_gifts")
    private List<Winner> leaderBoardSentGift;
    @SerializedName("received_gifts")
    private List<Winner> leaderBoardReceivedGift;
    @SerializedName("campaign")
    private List<Winner> leaderBoardCampaign;
    @SerializedName("campaign_title")
    private String campaignTitle;
    /**
     * Unlike the other lists it has no SerializedName, so under Gson's default naming it binds to
     * the JSON key "leader_board" exactly as spelled.
     */
    private List<Winner> leader_board;

    public final List<Winner> getLeaderBoardSentGift() {
        return this.leaderBoardSentGift;
    }

    public final List<Winner> getLeaderBoardReceivedGift() {
        return this.leaderBoardReceivedGift;
    }

    public final List<Winner> getLeaderBoardCampaign() {
        return this.leaderBoardCampaign;
    }

    public final String getCampaignTitle() {
        return this.campaignTitle;
    }

    public final List<Winner> getLeader_board() {
        return this.leader_board;
    }
}
