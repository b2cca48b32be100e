/*
 * Lists menu entries as an enum that parcels by constant name: writeToParcel writes name(), and
 * the creator restores the constant with valueOf.
 */
package app.model.types;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.parcel.ParcelableMenuItem;

public enum MenuItem2 implements ParcelableMenuItem {
    DEFAULT, APPS, RATE_US, FEEDBACK, INVITE, LICENSE, ABOUT;

    MenuItem2() {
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
    public static final Parcelable.Creator<MenuItem2> CREATOR = new MenuItemCreator();
    public static final class MenuItemCreator implements Parcelable.Creator<MenuItem2> {

        @Override
        public MenuItem2 createFromParcel(Parcel parcel) {
            hl.i_2.f(parcel, "parcel");
            // A null string from the parcel makes valueOf throw NullPointerException.
            return MenuItem2.valueOf(parcel.readString());
        }

        @Override
        public MenuItem2[] newArray(int size) {
            return new MenuItem2[size];
        }
    }
}
