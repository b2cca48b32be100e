/*
 * Mutable OTP message entity that can travel between Android components as a Parcel. writeToParcel
 * sends the fields in a fixed order and ParcelCreator reads them back in that order. The nullable
 * balance and tag fields each get a leading presence int, so null survives the round trip.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.model4.BaseEntity;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OtpMessage extends BaseEntity {
    private Double balance;
    private String id;
    private String message;
    private String otp;
    private boolean send_otp;
    private Boolean tag;
    private long time;

    /**
     * Stores every argument as given, with no null checks; otp, message, id, balance and tag may
     * all be null.
     */
    public OtpMessage(String otp, boolean send_otp, Double balance, String message, Boolean tag, long time, String id) {
        this.otp = otp;
        this.send_otp = send_otp;
        this.balance = balance;
        this.message = message;
        this.tag = tag;
        this.time = time;
        this.id = id;
    }

    public final String getOtp() {
        return this.otp;
    }

    public final void setOtp(String otp) {
        this.otp = otp;
    }

    public final boolean getSend_otp() {
        return this.send_otp;
    }

    public final void setSend_otp(boolean send_otp) {
        this.send_otp = send_otp;
    }

    public final Double getBalance() {
        return this.balance;
    }

    public final void setBalance(Double balance) {
        this.balance = balance;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final Boolean getTag() {
        return this.tag;
    }

    public final void setTag(Boolean tag) {
        this.tag = tag;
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

    /**
     * Returns whatever BaseEntity's clone produces, so callers must cast the result back to
     * OtpMessage.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    // Bits set in mask replace the matching argument with its default value.
    public OtpMessage(String otp, boolean send_otp, Double balance, String message, Boolean tag, long time, String id, int mask, DefaultConstructorMarker marker) {
        // Only bits 32 and 64 act: 32 sets time to 0 and 64 sets id to an empty string, so mask 96
        // resets both while the first five arguments pass through unchanged.
        this(otp, send_otp, balance, message, tag, (mask & 32) != 0 ? 0 : time, (mask & 64) != 0 ? "" : id);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format: otp, send_otp as 1 or 0, balance, message, tag,
     * time, id; ParcelCreator must read in exactly this order.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.otp);
        parcel.writeInt(this.send_otp ? 1 : 0);
        Double balance = this.balance;
        // A leading 0 marks null and nothing follows it; a leading 1 is followed by the double.
        if (balance == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(balance.doubleValue());
        }
        parcel.writeString(this.message);
        Boolean tag = this.tag;
        if (tag == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // A present tag takes two ints: 1 for presence, then 1 or 0 for its value.
            parcel.writeInt(tag.booleanValue() ? 1 : 0);
        }
        parcel.writeLong(this.time);
        parcel.writeString(this.id);
    }

    public static final class ParcelCreator implements Parcelable.Creator<OtpMessage> {
        public OtpMessage createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so these reads follow writeToParcel's order,
            // with each presence flag read before its value.
            return new OtpMessage(parcel.readString(), parcel.readInt() != 0, parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()), parcel.readString(), parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null, parcel.readLong(), parcel.readString());
        }

        public OtpMessage[] newArray(int size) {
            return new OtpMessage[size];
        }
    }

    public static final Parcelable.Creator<OtpMessage> CREATOR = new ParcelCreator();
}
