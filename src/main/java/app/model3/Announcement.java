/*
 * Holds one announcement (a created_at string, title, body text, an attached Photo, a numeric time
 * and an id) and turns it into a Parcel and back for passing between Android components.
 * writeToParcel writes six values in a fixed order, and AnnouncementCreator.createFromParcel reads
 * them back in that same order straight into the main constructor. BaseEntity's time and id
 * contract is met by the getTime, setTime, getId and setId overrides.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.model4.BaseEntity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import hl.i_2;

public final class Announcement extends BaseEntity {

    public static final Parcelable.Creator<Announcement> CREATOR = new AnnouncementCreator();

    private String content;

    private String created_at;

    private String id;

    /**
     * image is final and has no setter, so the Photo given at construction stays for the object's
     * life; the other fields can be replaced through their setters.
     */
    private final Photo image;
    private long time;

    private String title;

    public static final class AnnouncementCreator implements Parcelable.Creator<Announcement> {
        @Override
        public final Announcement createFromParcel(Parcel parcel) {
            i_2.f(parcel, "parcel");
            // Java evaluates these arguments left to right, so the reads follow the order
            // writeToParcel wrote them: created_at, title, content, image, time, id. Reordering
            // either side shifts every later value into the wrong field.
            return new Announcement(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    Photo.CREATOR.createFromParcel(parcel),
                    parcel.readLong(),
                    parcel.readString()
            );
        }

        @Override
        public final Announcement[] newArray(int i) {
            return new Announcement[i];
        }
    }

    public Announcement(String str, String str2, String str3, Photo photo, long j, String str4) {
        i_2.f(str, "created_at");
        i_2.f(str2, "title");
        i_2.f(str3, "content");
        i_2.f(photo, "image");
        i_2.f(str4, "id");
        this.created_at = str;
        this.title = str2;
        this.content = str3;
        this.image = photo;
        this.time = j;
        this.id = str4;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getCreated_at() {
        return this.created_at;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public final Photo getImage() {
        return this.image;
    }

    @Override
    public long getTime() {
        return this.time;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setContent(String str) {
        i_2.f(str, "<set-?>");
        this.content = str;
    }

    public final void setCreated_at(String str) {
        i_2.f(str, "<set-?>");
        this.created_at = str;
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

    public final void setTitle(String str) {
        i_2.f(str, "<set-?>");
        this.title = str;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        i_2.f(parcel, "out");
        parcel.writeString(this.created_at);
        parcel.writeString(this.title);
        parcel.writeString(this.content);
        // No presence flag is written before the Photo, so the creator always hands the next bytes
        // to Photo.CREATOR; if the two sides disagree here, every field after it is misread.
        this.image.writeToParcel(parcel, i);
        parcel.writeLong(this.time);
        parcel.writeString(this.id);
    }

    // Default-arguments constructor: set bits in the mask select default values
    public Announcement(String str, String str2, String str3, Photo photo, long j, String str4, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Only time (bit 16) and id (bit 32) have defaults. For example, a mask of 48 gives time 0
        // and id "", while the first four arguments are always taken as passed.
        this(str, str2, str3, photo, (i & 16) != 0 ? 0 : j, (i & 32) != 0 ? "" : str4);
    }
}
