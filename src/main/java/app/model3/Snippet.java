/*
 * Small mutable entity holding a short code, details text, a time and an id. It goes through an
 * Android Parcel by writing the four fields in order and reading them back in the same order.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.model4.BaseEntity;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Snippet extends BaseEntity {
    private String short_code;
    private String details;
    private long time;
    private String id;

    /**
     * No argument is checked; short_code, details and id may all be null.
     */
    public Snippet(String short_code, String details, long time, String id) {
        this.short_code = short_code;
        this.details = details;
        this.time = time;
        this.id = id;
    }

    public final String getShort_code() {
        return this.short_code;
    }

    public final void setShort_code(String short_code) {
        this.short_code = short_code;
    }

    public final String getDetails() {
        return this.details;
    }

    public final void setDetails(String details) {
        this.details = details;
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
    public Snippet(String short_code, String details, long time, String id, int mask, DefaultConstructorMarker marker) {
        // Only bits 4 and 8 act: 4 resets time to 0 and 8 sets id to an empty string, so mask 12
        // resets both while short_code and details always pass through.
        this(short_code, details, (mask & 4) != 0 ? 0 : time, (mask & 8) != 0 ? "" : id);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * All four values are written unconditionally; Parcel.writeString accepts null, so no presence
     * flags are needed.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.short_code);
        parcel.writeString(this.details);
        parcel.writeLong(this.time);
        parcel.writeString(this.id);
    }

    public static final class ParcelCreator implements Parcelable.Creator<Snippet> {
        public Snippet createFromParcel(Parcel parcel) {
            // Separate locals fix the read order to short code, details, time, id, matching
            // writeToParcel.
            String shortCode = parcel.readString();
            String details = parcel.readString();
            long time = parcel.readLong();
            String id = parcel.readString();
            return new Snippet(shortCode, details, time, id);
        }

        public Snippet[] newArray(int size) {
            return new Snippet[size];
        }
    }

    public static final Parcelable.Creator<Snippet> CREATOR = new ParcelCreator();
}
