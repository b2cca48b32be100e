/*
 * Holds one transaction record's amount, purpose, timestamp and display texts in mutable fields,
 * set together by the constructor and one at a time by the setters. Every field may be null, and
 * because the amount is a boxed Float, unboxing a null amount into a float throws.
 */
package model;

public final class Transaction {

    private Float ammount;
    private String purpose;
    /**
     * Kept as a raw string, with no parsing or format check here.
     */
    private String created_at;
    private String credit_text;
    private String debit_text;
    private String text;
    private String sent;
    private String received;

    /**
     * Arguments follow the field declaration order, and since six of them are Strings, swapping
     * two of them still compiles and silently stores the values in the wrong fields.
     */
    public Transaction(Float ammount, String purpose, String created_at, String credit_text, String debit_text, String text, String sent, String received
    ) {
        this.ammount = ammount;
        this.purpose = purpose;
        this.created_at = created_at;
        this.credit_text = credit_text;
        this.debit_text = debit_text;
        this.text = text;
        this.sent = sent;
        this.received = received;
    }

    public final Float getAmmount() {
        return this.ammount;
    }

    public final String getCreated_at() {
        return this.created_at;
    }

    public final String getCredit_text() {
        return this.credit_text;
    }

    public final String getDebit_text() {
        return this.debit_text;
    }

    public final String getPurpose() {
        return this.purpose;
    }

    public final String getReceived() {
        return this.received;
    }

    public final String getSent() {
        return this.sent;
    }

    public final String getText() {
        return this.text;
    }

    public final void setAmmount(Float ammount) {
        this.ammount = ammount;
    }

    public final void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public final void setCredit_text(String credit_text) {
        this.credit_text = credit_text;
    }

    public final void setDebit_text(String debit_text) {
        this.debit_text = debit_text;
    }

    public final void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public final void setReceived(String received) {
        this.received = received;
    }

    public final void setSent(String sent) {
        this.sent = sent;
    }

    public final void setText(String text) {
        this.text = text;
    }

}
