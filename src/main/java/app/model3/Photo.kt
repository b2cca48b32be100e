/*
 * Describes an image URL with optional nested thumb and small variants and parcels the whole tree.
 * writeToParcel emits url, then, for each variant, a 0/1 presence marker followed by that
 * variant's own fields. PhotoCreator reads the same sequence back in the same order, so the two
 * must stay in step.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable
import app.model4.ParcelableBase

data class Photo(
    var url: String? = null,
    val thumb: Photo? = null,
    val small: Photo? = null
) : ParcelableBase() {
    class PhotoCreator : Parcelable.Creator<Photo> {
        override fun createFromParcel(parcel: Parcel): Photo {
            return Photo(
                url = parcel.readString(),
                thumb = when (parcel.readInt()) {
                    // Any nonzero marker means a nested Photo's fields follow.
                    0 -> null
                    else -> CREATOR.createFromParcel(parcel)
                },
                small = when (parcel.readInt()) {
                    0 -> null
                    else -> CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<Photo?> {
            return arrayOfNulls<Photo>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Photo> = PhotoCreator()
    }

    public override fun clone(): Any {
        return super.clone()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: Photo("a", thumb = Photo("b")) writes "a", 1, "b", 0, 0, 0. The first two zeros are
     * the thumb's own missing variants, and the last is the outer small.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(url)
        when (thumb) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                thumb.writeToParcel(out, i)
            }
        }
        when (small) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                small.writeToParcel(out, i)
            }
        }
    }

    override fun toString(): String {
        return "Photo(url=$url, thumb=$thumb, small=$small)"
    }
}
