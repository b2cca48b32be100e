/*
 * Two Parcelable value holders: ExtraStory wraps a story id and ExtraRoomInfo wraps a room id, and
 * each writes and reads that single string through a Parcel. Each subclass's static Creator
 * rebuilds the object by reading the string in the same order that writeToParcel wrote it.
 * Equality, hash code and toString all come from that one field, so two holders of the same
 * subclass with the same string are interchangeable.
 */
package app.di;

import android.os.Parcel;
import android.os.Parcelable;

import app.model4.ParcelableBase;

import app.misc.StringUtils;


public abstract class ExtraInfo extends ParcelableBase {
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public static final class ExtraStory extends ExtraInfo {
        /**
         * Android finds this public static field by the name CREATOR when it unparcels an
         * ExtraStory, so renaming it or making it non-public breaks reading the object back.
         */
        public static final Parcelable.Creator<ExtraStory> CREATOR = new Creator();
        public final String id;

        public static final class Creator implements Parcelable.Creator<ExtraStory> {
            @Override
            public final ExtraStory createFromParcel(Parcel in) {
                hl.i_2.f(in, "parcel");
                // Reads exactly the one string that writeToParcel writes. If a field is added,
                // both methods must write and read the fields in the same order.
                return new ExtraStory(in.readString());
            }
            
            @Override
            public final ExtraStory[] newArray(int size) {
                return new ExtraStory[size];
            }
        }

        public ExtraStory(String id) {
            super();
            // The id is checked before it is assigned, so the field is set only after the check
            // has run.
            hl.i_2.f(id, "id");
            this.id = id;
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
        
        @Override
        public final int describeContents() {
            // Returns 0 because the parcel holds only a string and no file descriptors.
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            hl.i_2.f(out, "out");
            out.writeString(this.id);
        }

        @Override
        public final int hashCode() {
            // The hash comes only from id, which keeps it consistent with equals, since equals
            // compares only id.
            return this.id.hashCode();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            // The instanceof check rejects null and rejects ExtraRoomInfo, so an ExtraStory and an
            // ExtraRoomInfo that hold the same string are never equal.
            if (!(obj instanceof ExtraStory)) return false;
            if (!hl.i_2.a(this.id, ((ExtraStory) obj).id)) return false;
            return true;
        }

        @Override
        public final String toString() {
            return StringUtils.appendStringAndChar(new StringBuilder("ExtraStory(id="), this.id, ')');
        }
    }

    public static final class ExtraRoomInfo extends ExtraInfo {
        public static final Parcelable.Creator<ExtraRoomInfo> CREATOR = new Creator();
        public final String roomId;

        public static final class Creator implements Parcelable.Creator<ExtraRoomInfo> {
            @Override
            public final ExtraRoomInfo createFromParcel(Parcel in) {
                hl.i_2.f(in, "parcel");
                // Mirrors ExtraStory's creator: the single string read here is the roomId that
                // writeToParcel wrote.
                return new ExtraRoomInfo(in.readString());
            }
            
            @Override
            public final ExtraRoomInfo[] newArray(int size) {
                return new ExtraRoomInfo[size];
            }
        }

        public ExtraRoomInfo(String roomId) {
            super();
            hl.i_2.f(roomId, "roomId");
            this.roomId = roomId;
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
        
        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            hl.i_2.f(out, "out");
            out.writeString(this.roomId);
        }

        @Override
        public final int hashCode() {
            // The hash comes only from roomId, which matches the field that equals compares.
            return this.roomId.hashCode();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof ExtraRoomInfo)) return false;
            if (!hl.i_2.a(this.roomId, ((ExtraRoomInfo) obj).roomId)) return false;
            return true;
        }

        @Override
        public final String toString() {
            return StringUtils.appendStringAndChar(new StringBuilder("ExtraRoomInfo(roomId="), this.roomId, ')');
        }
    }
}
