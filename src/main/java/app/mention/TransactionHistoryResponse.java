package app.mention;

import app.remote.ApiResponse;
import java.util.List;
import app.model3.Transaction;

/**
 * Reply of transactions: one page of the history.
 */
public final class TransactionHistoryResponse extends ApiResponse {
    private List<Transaction> histories;

    public final List<Transaction> getHistories() {
        return this.histories;
    }
}
