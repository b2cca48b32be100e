/*
 * Response body holding the "gifts" array as Prize items, bound by field name.
 */
package app.rewards.dto;

import java.util.List;

import app.model3.Prize;
import app.remote.ApiResponse;

public final class GiftListData extends ApiResponse {
    private List<Prize> gifts;

    public final List<Prize> getGifts() {
        return this.gifts;
    }
}
