/*
 * Response body with two Payment lists bound by field name to "merchants" and "renew_merchants"; a
 * missing key leaves its getter null.
 */
package app.rewards.dto;

import java.util.List;

import app.model3.Payment;
import app.remote.ApiResponse;

public final class MerchantListData extends ApiResponse {
    private List<Payment> merchants;
    private List<Payment> renew_merchants;

    public final List<Payment> getMerchants() {
        return this.merchants;
    }

    public final List<Payment> getRenew_merchants() {
        return this.renew_merchants;
    }
}
