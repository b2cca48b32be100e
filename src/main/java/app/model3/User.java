/*
 * User record whose id and username are fixed at construction while profile and appearance can
 * change. Gson fills it from JSON, and Parcel carries it between Android components. Equality and
 * hash codes depend only on username.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Arrays;

public final class User implements Parcelable {
    /**
     * Gson reads and writes this field under the JSON key user_id rather than id.
     */
    @SerializedName("user_id")
    private final String id;
    private final String username;
    /**
     * Mapped to the JSON key profile_picture.
     */
    @SerializedName("profile_picture")
    private Photo profile;
    private String appearance;

    public User(String id, String username, Photo profile, String appearance) {
        this.id = id;
        this.username = username;
        this.profile = profile;
        this.appearance = appearance;
    }

    public final String getId() {
        return this.id;
    }

    // Bits set in mask replace the matching argument with its default value.
    public User(String id, String username, Photo profile, String appearance, int mask, DefaultConstructorMarker marker) {
        // id is never defaulted; bit 2 nulls username, bit 4 nulls profile and bit 8 sets
        // appearance to offline, so mask 8 yields offline whatever appearance is passed.
        this(id, (mask & 2) != 0 ? null : username, (mask & 4) != 0 ? null : profile, (mask & 8) != 0 ? "offline" : appearance);
    }

    public final String getUsername() {
        return this.username;
    }

    public final Photo getProfile() {
        return this.profile;
    }

    public final void setProfile(Photo profile) {
        this.profile = profile;
    }

    public final String getAppearance() {
        return this.appearance;
    }

    public final void setAppearance(String appearance) {
        this.appearance = appearance;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact User class, so null and objects of any other class compare unequal.
        if (obj == null || !User.class.equals(obj.getClass())) {
            return false;
        }
        // Compares usernames only, null-safely: two users with different ids but the same username
        // are equal, and so are two users with null usernames.
        return Intrinsics.areEqual(this.username, ((User) obj).username);
    }

    public int hashCode() {
        // Hashes only username, consistent with equals; a null username hashes without error.
        return Arrays.hashCode(new Object[]{this.username});
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.username);
        // profile is written as 0 when null, or as 1 followed by Photo's own fields.
        Photo photo = this.profile;
        if (photo == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            photo.writeToParcel(parcel, flags);
        }
        parcel.writeString(this.appearance);
    }

    public static final class ParcelCreator implements Parcelable.Creator<User> {
        public User createFromParcel(Parcel parcel) {
            String id = parcel.readString();
            String username = parcel.readString();
            Photo photo = parcel.readInt() == 0 ? null : Photo.CREATOR.createFromParcel(parcel);
            return new User(id, username, photo, parcel.readString());
        }

        public User[] newArray(int size) {
            return new User[size];
        }
    }

    public static final Parcelable.Creator<User> CREATOR = new ParcelCreator();
}
