/*
 * Lists share targets as an enum that parcels by constant name: writeToParcel writes name(), and
 * the creator restores the constant with valueOf.
 */
package app.model.types;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.parcel.ParcelableShareTarget;

public enum ShareTarget implements ParcelableShareTarget {
    DEFAULT, MORE, SITE, USER, FRIEND, RATE, ROOM;

    private ShareTarget() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        hl.i_2.f(out, "out");
        // Writing the name rather than the ordinal keeps reordering safe for parcels, but renaming
        // a constant makes parcels written under the old name fail on read with
        // IllegalArgumentException.
        out.writeString(name());
    }
    public static final Parcelable.Creator<ShareTarget> CREATOR = new ShareTargetCreator();
    public static final class ShareTargetCreator implements Parcelable.Creator<ShareTarget> {

        @Override
        public ShareTarget createFromParcel(Parcel parcel) {
            hl.i_2.f(parcel, "parcel");
            // A null string from the parcel makes valueOf throw NullPointerException.
            return ShareTarget.valueOf(parcel.readString());
        }

        @Override
        public ShareTarget[] newArray(int size) {
            return new ShareTarget[size];
        }
    }
}
