/*
 * Mutable record with an amount, four text fields, optional sender and receiver ids, a time and an
 * id, that can travel through an Android Parcel. The no-argument constructor passes a full mask to
 * the defaulting constructor. writeToParcel and ParcelCreator share a fixed field order, and each
 * nullable Integer id is preceded by a presence int.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.model4.BaseEntity;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Transaction extends BaseEntity {
    private double amount;
    private String created_at;
    private String credit_text;
    private String debit_text;
    private String id;
    private String purpose;
    private Integer receiver_id;
    private Integer sender_id;
    private long time;

    /**
     * Every argument is stored as given; receiver_id and sender_id are boxed so they can be null.
     */
    public Transaction(double amount, String created_at, String credit_text, String debit_text, String purpose, Integer receiver_id, Integer sender_id, long time, String id) {
        this.amount = amount;
        this.created_at = created_at;
        this.credit_text = credit_text;
        this.debit_text = debit_text;
        this.purpose = purpose;
        this.receiver_id = receiver_id;
        this.sender_id = sender_id;
        this.time = time;
        this.id = id;
    }

    public final double getAmount() {
        return this.amount;
    }

    public final void setAmount(double amount) {
        this.amount = amount;
    }

    public final String getCreated_at() {
        return this.created_at;
    }

    public final void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public final String getCredit_text() {
        return this.credit_text;
    }

    public final void setCredit_text(String credit_text) {
        this.credit_text = credit_text;
    }

    public final String getDebit_text() {
        return this.debit_text;
    }

    public final void setDebit_text(String debit_text) {
        this.debit_text = debit_text;
    }

    public final String getPurpose() {
        return this.purpose;
    }

    public final void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public final Integer getReceiver_id() {
        return this.receiver_id;
    }

    public final void setReceiver_id(Integer receiver_id) {
        this.receiver_id = receiver_id;
    }

    public final Integer getSender_id() {
        return this.sender_id;
    }

    public final void setSender_id(Integer sender_id) {
        this.sender_id = sender_id;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    // Bits set in mask replace the matching argument with its default value.
    public Transaction(double amount, String created_at, String credit_text, String debit_text, String purpose, Integer receiver_id, Integer sender_id, long time, String id, int mask, DefaultConstructorMarker marker) {
        // Each of the nine arguments has its own bit. Bit 1 sets amount to 0 and bits 2 through 16
        // set the four strings to null. Bits 32 and 64 null receiver_id and sender_id, 128 sets
        // time to 0 and 256 sets id to an empty string. Mask 384, for example, resets just time
        // and id.
        this((mask & 1) != 0 ? 0 : amount, (mask & 2) != 0 ? null : created_at, (mask & 4) != 0 ? null : credit_text, (mask & 8) != 0 ? null : debit_text, (mask & 16) != 0 ? null : purpose, (mask & 32) != 0 ? null : receiver_id, (mask & 64) != 0 ? null : sender_id, (mask & 128) != 0 ? 0 : time, (mask & 256) != 0 ? "" : id);
    }

    public Transaction() {
        // 511 is 2^9 - 1, every bit set, so the result has amount 0, all four strings and both ids
        // null, time 0 and id an empty string.
        this(0.0, null, null, null, null, null, null, 0L, null, 511, null);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Layout: amount, created_at, credit_text, debit_text, purpose, then receiver_id and sender_id
     * each as a flag plus an optional value, then time and id.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeDouble(this.amount);
        parcel.writeString(this.created_at);
        parcel.writeString(this.credit_text);
        parcel.writeString(this.debit_text);
        parcel.writeString(this.purpose);
        Integer receiverId = this.receiver_id;
        // 0 alone means null; 1 is followed by the value, so a receiver_id of 0 writes 1 then 0
        // and stays distinct from null.
        if (receiverId == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(receiverId.intValue());
        }
        Integer senderId = this.sender_id;
        if (senderId == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(senderId.intValue());
        }
        parcel.writeLong(this.time);
        parcel.writeString(this.id);
    }

    public static final class ParcelCreator implements Parcelable.Creator<Transaction> {
        public Transaction createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, which keeps reads in write order;
            // receiver_id's flag and value are consumed before sender_id's.
            return new Transaction(parcel.readDouble(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readLong(), parcel.readString());
        }

        public Transaction[] newArray(int size) {
            return new Transaction[size];
        }
    }

    public static final Parcelable.Creator<Transaction> CREATOR = new ParcelCreator();
}
