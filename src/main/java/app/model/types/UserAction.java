/*
 * Lists user actions as an enum that parcels by constant name: writeToParcel writes name(), and
 * the creator restores the constant with valueOf.
 */
package app.model.types;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.parcel.ParcelableAction;

public enum UserAction implements ParcelableAction {
    DEFAULT, VIEW, UNFRIEND, REJECT, BLOCK, CHAT, EMAIL, TRANSFER, PROFILE, SUBMIT, JOIN, LEAVE, NEW_MESSAGE, KICK;

    UserAction() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        hl.i_2.f(out, "out");
        // Writing the name rather than the ordinal keeps reordering safe for parcels, but renaming
        // any of the fourteen constants makes parcels written under the old name fail on read with
        // IllegalArgumentException.
        out.writeString(name());
    }
    public static final Parcelable.Creator<UserAction> CREATOR = new UserActionCreator();
    public static final class UserActionCreator implements Parcelable.Creator<UserAction> {

        @Override
        public UserAction createFromParcel(Parcel parcel) {
            hl.i_2.f(parcel, "parcel");
            // A null string from the parcel makes valueOf throw NullPointerException.
            return UserAction.valueOf(parcel.readString());
        }

        @Override
        public UserAction[] newArray(int size) {
            return new UserAction[size];
        }
    }


}
