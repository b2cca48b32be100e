package app.mention;

import app.remote.ApiResponse;

/**
 * Reply of transfers: whether an OTP was sent, the OTP, the new balance and the tag flag.
 */
public final class TransferResponse extends ApiResponse {
    private String otp;
    private boolean send_otp;
    private Double balance;
    private Boolean tag;

    public final String getOtp() {
        return this.otp;
    }

    public final boolean getSend_otp() {
        return this.send_otp;
    }

    public final Double getBalance() {
        return this.balance;
    }

    public final Boolean getTag() {
        return this.tag;
    }
}
