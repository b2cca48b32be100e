/*
 * An API response that also carries one lottery draw, exposed read-only.
 */
package app.lottery;

import app.model3.Draw;
import app.remote.ApiResponse;

public final class LotteryState extends ApiResponse {

    private Draw lottery;

    public final Draw getLottery() {
        return lottery;
    }
}
