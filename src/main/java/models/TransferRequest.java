/*
 * Mutable holder of a receiver, an amount, a pin, an otp and a tag. Checks in both the constructor
 * and the setters keep receiver and pin non-null, while otp and tag accept null.
 */
package models;

import kotlin.jvm.internal.Intrinsics;

public final class TransferRequest {
    private double amount;
    private String otp;
    private String pin;
    private String receiver;
    /**
     * The tag is a Boolean rather than a boolean, so it can be null.
     */
    private Boolean tag;

    public TransferRequest(String receiver, double amount, String pin, String otp, Boolean tag) {
        Intrinsics.checkNotNullParameter(receiver, "receiver");
        Intrinsics.checkNotNullParameter(pin, "pin");
        this.receiver = receiver;
        this.amount = amount;
        this.pin = pin;
        this.otp = otp;
        this.tag = tag;
    }

    public final double getAmount() {
        return this.amount;
    }

    public final String getOtp() {
        return this.otp;
    }

    public final String getPin() {
        return this.pin;
    }

    public final String getReceiver() {
        return this.receiver;
    }

    public final Boolean getTag() {
        return this.tag;
    }

    public final void setAmount(double amount) {
        this.amount = amount;
    }

    public final void setOtp(String otp) {
        this.otp = otp;
    }

    /**
     * The check keeps pin non-null after construction too, but its error reports the generic
     * "<set-?>" name rather than pin.
     */
    public final void setPin(String pin) {
        Intrinsics.checkNotNullParameter(pin, "<set-?>");
        this.pin = pin;
    }

    public final void setReceiver(String receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<set-?>");
        this.receiver = receiver;
    }

    public final void setTag(Boolean tag) {
        this.tag = tag;
    }
}
