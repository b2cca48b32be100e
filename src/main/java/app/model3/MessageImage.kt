/*
 * MessageImage holds an optional url, an optional Photo thumb and an optional small string, and
 * moves them through an Android Parcel. writeToParcel writes url, then an int flag followed by the
 * thumb's own parcel form only when a thumb exists, then small. ChatPhotoCreator reads the same
 * sequence back, so the two methods must change together. equals and hashCode both cover all three
 * fields.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable
import app.model4.ParcelableBase

// Warning : Immutable class
data class MessageImage(
        val url: String? = null,
        val thumb: Photo? = null,
        val small: String? = null) : ParcelableBase() {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun toString(): String {
        return "ChatPhoto(url=$url, thumb=$thumb, small=$small)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MessageImage

        if (url != other.url) return false
        if (thumb != other.thumb) return false
        if (small != other.small) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url?.hashCode() ?: 0
        // Each step multiplies by 31 and adds the next field's hash, with null counting as 0, so
        // an instance with all three fields null hashes to 0.
        result = 31 * result + (thumb?.hashCode() ?: 0)
        result = 31 * result + (small?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(url)
            // A leading flag tells whether a thumb follows
            if (thumb == null) {
                writeInt(0)
            } else {
                writeInt(1)
                thumb.writeToParcel(this, flags)
            }

            writeString(small)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageImage> = ChatPhotoCreator()
    }

    class ChatPhotoCreator : Parcelable.Creator<MessageImage> {

        override fun createFromParcel(source: Parcel): MessageImage {
            with(source) {
                val url = readString()
                val small: Photo?

                val readIntSmall = readInt()
                // Only a flag of exactly 0 means no thumb; any other value makes the reader
                // consume a Photo from the parcel.
                when (readIntSmall) {
                    0 -> small = null
                    else -> small = Photo.CREATOR.createFromParcel(source)
                }
                // This trailing string is the one writeToParcel wrote from small, and the Photo
                // read above becomes thumb.
                val original = readString()
                return MessageImage(url, small, original)
            }
        }

        override fun newArray(size: Int): Array<MessageImage?> {
            // Parcelable.Creator expects an array of the requested size with every slot null.
            return Array(size) { null }
        }
    }
}
