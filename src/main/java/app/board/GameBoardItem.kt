/*
 * A board entry parsed from JSON through Gson's field-name mappings and passed between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order: three strings, the Photo's own data, two ints for the flags, then boardType.
 */
package app.board

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.model3.Photo
import app.model4.ParcelableBase

data class GameBoardItem(
    val id: String,
    val title: String,
    @SerializedName("sub_title")
    val subtitle: String,
    @SerializedName("image_url")
    val imageUrl: Photo,
    @SerializedName("is_weekly")
    val isWeekly: Boolean,
    val official: Boolean,
    @SerializedName("board_type")
    val boardType: String
): ParcelableBase() {
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(subtitle)
        // The Photo writes its own fields inline, and Photo.CREATOR reads them back from the same
        // position.
        imageUrl.writeToParcel(out, flags)
        // Flags are stored as ints, 1 or 0; on reading, any nonzero value counts as true.
        out.writeInt(if (isWeekly) 1 else 0)
        out.writeInt(if (official) 1 else 0)
        out.writeString(boardType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameBoardItem> {
        override fun createFromParcel(parcel: Parcel): GameBoardItem {
            // Fields are read in write order; each !! throws if a string slot was written as null.
            return GameBoardItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                Photo.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GameBoardItem?> {
            return arrayOfNulls(size)
        }
    }
}
