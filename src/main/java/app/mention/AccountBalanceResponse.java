package app.mention;

import app.remote.ApiResponse;

/**
 * Reply of users/balance: the balance and what was spent today.
 */
public final class AccountBalanceResponse extends ApiResponse {
    private double balance;
    private double today_spent;

    public final double getBalance() {
        return this.balance;
    }

    public final double getToday_spent() {
        return this.today_spent;
    }
}
