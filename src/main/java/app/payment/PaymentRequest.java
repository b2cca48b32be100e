/*
 * Mutable holder for the six string fields of a card payment: email, card id, expiry, cvc, amount
 * and package id, each annotated non-null. The constructor sets all six, and each field has a
 * plain getter and setter. toString renders the fields as brace-wrapped name: value pairs.
 */
package app.payment;

import app.misc.StringUtils;

import org.jetbrains.annotations.NotNull;


public final class PaymentRequest {
    @NotNull private String amount;
    @NotNull private String card_id;
    @NotNull private String cvc;
    @NotNull private String email;
    @NotNull private String expire_date;
    @NotNull private String package_id;

    public String toString() {
        // Builds the text up to the last label, e.g. values a through f give {email: a, card_id:
        // b, expire_date: c, cvc: d, amount: e, package_id: f}.
        StringBuilder builder = new StringBuilder("{email: ").append(this.email).append(", card_id: ").append(this.card_id).append(", expire_date: ").append(this.expire_date).append(", cvc: ").append(this.cvc).append(", amount: ").append(this.amount).append(", package_id: ");
        // The last value and the closing brace are added through StringUtils.
        return StringUtils.appendStringAndChar(builder, this.package_id, '}');
    }

    /**
     * The argument order (email, card_id, expire_date, cvc, amount, package_id) differs from the
     * field declaration order, so positional callers must follow this signature.
     */
    public PaymentRequest(@NotNull String email, @NotNull String card_id, @NotNull String expire_date, @NotNull String cvc, @NotNull String amount, @NotNull String package_id) {
        super();
        this.email = email;
        this.card_id = card_id;
        this.expire_date = expire_date;
        this.cvc = cvc;
        this.amount = amount;
        this.package_id = package_id;
    }

    @NotNull
    public final String getAmount() {
        return this.amount;
    }

    @NotNull
    public final String getCard_id() {
        return this.card_id;
    }

    @NotNull
    public final String getCvc() {
        return this.cvc;
    }

    @NotNull
    public final String getEmail() {
        return this.email;
    }

    @NotNull
    public final String getExpire_date() {
        return this.expire_date;
    }

    @NotNull
    public final String getPackage_id() {
        return this.package_id;
    }

    public final void setAmount(@NotNull String value) {
        amount = value;
    }

    public final void setCard_id(@NotNull String value) {
        card_id = value;
    }

    public final void setCvc(@NotNull String value) {
        cvc = value;
    }

    public final void setEmail(@NotNull String value) {
        email = value;
    }

    public final void setExpire_date(@NotNull String value) {
        expire_date = value;
    }

    public final void setPackage_id(@NotNull String value) {
        package_id = value;
    }
}
