/*
 * Single-constant user type that parcels by name and restores with valueOf.
 */
package app.model.types;

import android.os.Parcel;
import android.os.Parcelable;

public enum  UserType implements Parcelable  {
    USER;
    /**
     * Display text shared by the only constant; it is not written to the parcel, since only name()
     * is written.
     */
    public final String label = "User";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        hl.i_2.f(out, "out");
        // Only the constant's name is written, so renaming USER breaks reading parcels written
        // earlier.
        out.writeString(name());
    }
    public static final Parcelable.Creator<UserType> CREATOR = new UserTypeCreator();
    public static final class UserTypeCreator implements Parcelable.Creator<UserType> {

        @Override
        public UserType createFromParcel(Parcel parcel) {
            hl.i_2.f(parcel, "parcel");
            // A name other than USER throws IllegalArgumentException, and a null name throws
            // NullPointerException.
            return UserType.valueOf(parcel.readString());
        }

        @Override
        public UserType[] newArray(int size) {
            return new UserType[size];
        }
    }
}
