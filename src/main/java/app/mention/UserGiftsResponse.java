package app.mention;

import app.remote.ApiResponse;
import java.util.List;
import model.Transaction;

/**
 * Reply of transactions/gift_details: one page of gift transactions.
 */
public final class UserGiftsResponse extends ApiResponse {
    private List<Transaction> gifts;

    public final List<Transaction> getGifts() {
        return this.gifts;
    }
}
