/*
 * Records a payment between two users, the user and the merchant, with a time and an id, and
 * parcels it for passing between Android components. writeToParcel writes user, then merchant,
 * then time and id, and PaymentCreator reads them back in that same order into the main
 * constructor.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.model4.BaseEntity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import hl.i_2;

public final class Payment extends BaseEntity {

    public static final Parcelable.Creator<Payment> CREATOR = new PaymentCreator();

    private String id;
    private User2 merchant;
    private long time;

    private User2 user;

    public static final class PaymentCreator implements Parcelable.Creator<Payment> {
        @Override
        public final Payment createFromParcel(Parcel parcel) {
            i_2.f(parcel, "parcel");
            // Both users are read with User2.CREATOR, so only position tells them apart: the first
            // read is the user and the second the merchant, matching writeToParcel. Swapping one
            // side would silently swap the two roles instead of failing.
            return new Payment(
                    User2.CREATOR.createFromParcel(parcel),
                    User2.CREATOR.createFromParcel(parcel),
                    parcel.readLong(),
                    parcel.readString()
            );
        }

        @Override
        public final Payment[] newArray(int i) {
            return new Payment[i];
        }
    }

    public Payment(User2 user2, User2 user22, long j, String str) {
        i_2.f(user2, "user");
        i_2.f(user22, "merchant");
        i_2.f(str, "id");
        this.user = user2;
        this.merchant = user22;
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

    @Override
    public String getId() {
        return this.id;
    }

    public final User2 getMerchant() {
        return this.merchant;
    }

    @Override
    public long getTime() {
        return this.time;
    }

    public final User2 getUser() {
        return this.user;
    }

    @Override
    public void setId(String str) {
        i_2.f(str, "<set-?>");
        this.id = str;
    }

    public final void setMerchant(User2 user2) {
        i_2.f(user2, "<set-?>");
        this.merchant = user2;
    }

    @Override
    public void setTime(long j) {
        this.time = j;
    }

    public final void setUser(User2 user2) {
        i_2.f(user2, "<set-?>");
        this.user = user2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        i_2.f(parcel, "out");
        this.user.writeToParcel(parcel, i);
        this.merchant.writeToParcel(parcel, i);
        parcel.writeLong(this.time);
        parcel.writeString(this.id);
    }

    // Default-arguments constructor: set bits in the mask select default values
    public Payment(User2 user2, User2 user22, long j, String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 4 defaults time to 0 and bit 8 defaults id to ""; user and merchant have no default
        // and are always taken as passed.
        this(user2, user22, (i & 4) != 0 ? 0 : j, (i & 8) != 0 ? "" : str);
    }
}
