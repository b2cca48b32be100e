/*
 * Parcelable pair of a string value and a PostType, written as two strings: the value first, then
 * the enum constant's name. The nested Creator reads them back in the same order and turns the
 * name into a constant with PostType.valueOf.
 */
package app.story.posts2;

import android.os.Parcel;
import android.os.Parcelable;

import story.PostType;

import jvminternal.Intrinsics;

public final class PostTypeParcel implements Parcelable
{
    public static final Parcelable.Creator<PostTypeParcel> CREATOR = new Creator();
    public final String value;
    public final PostType postType;

    public PostTypeParcel(String value, PostType postType) {
        Intrinsics.checkNotNullParameter(value, "value");

        Intrinsics.checkNotNullParameter(postType, "postType");
        this.value = value;
        this.postType = postType;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.value);
        // The enum is written by name, so Creator must read the value first and the name second,
        // matching this order exactly.
        out.writeString(this.postType.name());
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel it) {
            Intrinsics.checkNotNullParameter(it, "parcel");
            // PostType.valueOf throws IllegalArgumentException for a name that has no matching
            // constant.
            return new PostTypeParcel(it.readString(), PostType.valueOf(it.readString()));
        }

        @Override
        public final Object[] newArray(int size) {
            return new PostTypeParcel[size];
        }
    }
}
