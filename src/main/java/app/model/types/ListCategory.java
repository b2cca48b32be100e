/*
 * Lists categories as an enum that parcels by constant name: writeToParcel writes name(), and the
 * creator restores the constant with valueOf.
 */
package app.model.types;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.parcel.ParcelableCategory;

public enum  ListCategory implements ParcelableCategory {
    DEFAULT, FAVORITE, PROFILE, FRIEND_PROFILE, LIST;

    private ListCategory() {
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
    public static final Parcelable.Creator<ListCategory> CREATOR = new ListCategoryCreator();
    public static final class ListCategoryCreator implements Parcelable.Creator<ListCategory> {

        @Override
        public ListCategory createFromParcel(Parcel parcel) {
            hl.i_2.f(parcel, "parcel");
            // A null string from the parcel makes valueOf throw NullPointerException.
            return ListCategory.valueOf(parcel.readString());
        }

        @Override
        public ListCategory[] newArray(int size) {
            return new ListCategory[size];
        }
    }

}
