/*
 * Holds a user's username, an optional profile Photo (Gson key "profile_picture"), a time and an
 * id, and parcels them for passing between Android components. Because the photo may be null,
 * writeToParcel puts a 0/1 int before it, and UserProfileCreator reads that int to decide whether
 * a Photo follows. Username is final with no setter, while the photo, time and id can be replaced.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.model4.BaseEntity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import hl.i_2;
import com.google.gson.annotations.SerializedName;

public final class UserProfile extends BaseEntity {

    public static final Parcelable.Creator<UserProfile> CREATOR = new UserProfileCreator();

    private String id;

    @SerializedName("profile_picture")
    private Photo profile;

    private final String username;
    private long time;

    public static final class UserProfileCreator implements Parcelable.Creator<UserProfile> {
        @Override
        public final UserProfile createFromParcel(Parcel parcel) {
            i_2.f(parcel, "parcel");
            // Arguments are evaluated left to right, so the username is read first and the
            // presence int is read before Photo.CREATOR is reached, matching writeToParcel. A 0
            // yields a null profile, and reading moves straight on to time and id.
            return new UserProfile(
                    parcel.readString(),
                    parcel.readInt() == 0 ? null : Photo.CREATOR.createFromParcel(parcel),
                    parcel.readLong(),
                    parcel.readString()
            );
        }

        @Override
        public final UserProfile[] newArray(int i) {
            return new UserProfile[i];
        }
    }

    public UserProfile(String str, Photo photo, long j, String str2) {
        i_2.f(str, "username");
        i_2.f(str2, "id");
        this.username = str;
        this.profile = photo;
        this.time = j;
        this.id = str2;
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

    public final Photo getProfile() {
        return this.profile;
    }

    @Override
    public long getTime() {
        return this.time;
    }

    public final String getUsername() {
        return this.username;
    }

    @Override
    public void setId(String str) {
        i_2.f(str, "<set-?>");
        this.id = str;
    }

    public final void setProfile(Photo photo) {
        this.profile = photo;
    }

    @Override
    public void setTime(long j) {
        this.time = j;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        i_2.f(parcel, "out");
        parcel.writeString(this.username);
        Photo photo = this.profile;
        if (photo == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            photo.writeToParcel(parcel, i);
        }
        parcel.writeLong(this.time);
        parcel.writeString(this.id);
    }

    // Default-arguments constructor: set bits in the mask select default values
    public UserProfile(String str, Photo photo, long j, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 2, 4 and 8 default the photo to null, time to 0 and id to "". Username has no
        // default, so a mask of 14 keeps only the username as passed.
        this(str, (i & 2) != 0 ? null : photo, (i & 4) != 0 ? 0 : j, (i & 8) != 0 ? "" : str2);
    }
}
