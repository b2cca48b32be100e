/*
 * Holds a wallet's balance and the amount spent today as doubles, plus BaseEntity's time and id,
 * and parcels them for passing between Android components. writeToParcel writes balance,
 * today_spent, time and id, and WalletCreator reads them back in that same order.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.model4.BaseEntity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import hl.i_2;

public final class Wallet extends BaseEntity {

    public static final Parcelable.Creator<Wallet> CREATOR = new WalletCreator();

    private double balance;

    private String id;
    private long time;
    /**
     * today_spent changes only through the constructor and setToday_spent; the class never derives
     * it from balance or resets it.
     */
    private double today_spent;

    public static final class WalletCreator implements Parcelable.Creator<Wallet> {
        @Override
        public final Wallet createFromParcel(Parcel parcel) {
            i_2.f(parcel, "parcel");
            // Both doubles are read by position, so balance and today_spent stay apart only
            // because both sides use the same order; swapping one side would silently exchange the
            // amounts.
            return new Wallet(parcel.readDouble(), parcel.readDouble(), parcel.readLong(), parcel.readString());
        }

        @Override
        public final Wallet[] newArray(int i) {
            return new Wallet[i];
        }
    }

    public Wallet(double d, double d2, long j, String str) {
        i_2.f(str, "id");
        this.balance = d;
        this.today_spent = d2;
        this.time = j;
        this.id = str;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final double getBalance() {
        return this.balance;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public long getTime() {
        return this.time;
    }

    public final double getToday_spent() {
        return this.today_spent;
    }

    public final void setBalance(double d) {
        this.balance = d;
    }

    @Override
    public void setId(String str) {
        i_2.f(str, "<set-?>");
        this.id = str;
    }

    @Override
    public void setTime(long j) {
        this.time = j;
    }

    public final void setToday_spent(double d) {
        this.today_spent = d;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        i_2.f(parcel, "out");
        parcel.writeDouble(this.balance);
        parcel.writeDouble(this.today_spent);
        parcel.writeLong(this.time);
        parcel.writeString(this.id);
    }

    // Default-arguments constructor: set bits in the mask select default values
    public Wallet(double d, double d2, long j, String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 4 defaults time to 0 and bit 8 defaults id to "". Both amounts are always taken as
        // passed, so a mask of 12 keeps only balance and today_spent.
        this(d, d2, (i & 4) != 0 ? 0 : j, (i & 8) != 0 ? "" : str);
    }
}
