/*
 * Holds one in-app notification (its type, text, a created_at string, a ready-made time_ago
 * string, a numeric time and an id) and parcels it for passing between Android components.
 * writeToParcel writes the six fields in one fixed order, and InAppNotificationCreator reads them
 * back in that order straight into the main constructor, so the two sequences must always change
 * together.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.model4.BaseEntity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import hl.i_2;

public final class InAppNotification extends BaseEntity {

    private String created_at;

    private String id;

    private String notification_type;

    private String text;
    private long time;

    /**
     * time_ago is stored as its own string beside created_at and time. Nothing in the class
     * recomputes it from time, so it keeps the value it was given until setTime_ago replaces it.
     */
    private String time_ago;

    public static final Parcelable.Creator<InAppNotification> CREATOR = new InAppNotificationCreator();

    public static final class InAppNotificationCreator implements Parcelable.Creator<InAppNotification> {
        @Override
        public final InAppNotification createFromParcel(Parcel parcel) {
            i_2.f(parcel, "parcel");
            // Arguments are evaluated left to right, so this reads notification_type, text,
            // created_at, time_ago, time and id in the order writeToParcel wrote them. Swapping
            // two string fields on only one side would not fail; it would silently exchange their
            // values.
            return new InAppNotification(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readString()
            );
        }

        @Override
        public final InAppNotification[] newArray(int i) {
            return new InAppNotification[i];
        }
    }

    public InAppNotification(String str, String str2, String str3, String str4, long j, String str5) {
        i_2.f(str, "notification_type");
        i_2.f(str2, "text");
        i_2.f(str3, "created_at");
        i_2.f(str4, "time_ago");
        i_2.f(str5, "id");
        this.notification_type = str;
        this.text = str2;
        this.created_at = str3;
        this.time_ago = str4;
        this.time = j;
        this.id = str5;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getCreated_at() {
        return this.created_at;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public final String getNotification_type() {
        return this.notification_type;
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public long getTime() {
        return this.time;
    }

    public final String getTime_ago() {
        return this.time_ago;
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

    public final void setNotification_type(String str) {
        i_2.f(str, "<set-?>");
        this.notification_type = str;
    }

    public final void setText(String str) {
        i_2.f(str, "<set-?>");
        this.text = str;
    }

    @Override
    public void setTime(long j) {
        this.time = j;
    }

    public final void setTime_ago(String str) {
        i_2.f(str, "<set-?>");
        this.time_ago = str;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        i_2.f(parcel, "out");
        parcel.writeString(this.notification_type);
        parcel.writeString(this.text);
        parcel.writeString(this.created_at);
        parcel.writeString(this.time_ago);
        parcel.writeLong(this.time);
        parcel.writeString(this.id);
    }

    // Default-arguments constructor: set bits in the mask select default values
    public InAppNotification(String str, String str2, String str3, String str4, long j, String str5, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Only time (bit 16) and id (bit 32) can default. For example, a mask of 32 keeps the
        // passed time and sets id to "".
        this(str, str2, str3, str4, (i & 16) != 0 ? 0 : j, (i & 32) != 0 ? "" : str5);
    }
}
