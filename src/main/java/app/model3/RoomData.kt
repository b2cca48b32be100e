/*
 * Carries a room's message list, blocked ids and personal flag across Android Parcels.
 * writeToParcel and RoomDataCreator.createFromParcel must stay in step: each nullable list is
 * written as a presence int (0 for null, 1 otherwise), then its size, then its elements, and the
 * personal flag comes last as an int. Any change to the field order on one side needs the same
 * change on the other.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable
import app.model4.ParcelableBase

data class RoomData(
    var messages: List<ChatMessage>?,
    var block_ids: List<Int>? = null,
    var isPersonal: Boolean = false
) : ParcelableBase() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomData> = RoomDataCreator()
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // A null list writes only the 0 marker, so the reader gets null back rather than an empty
        // list; an empty list writes 1 and then size 0.
        if (this.messages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.messages!!.size)
            for (chatMessage in this.messages!!) {
                // Each message writes itself inline, and the reader rebuilds it with
                // ChatMessage.CREATOR, so both must read and write the same values.
                chatMessage.writeToParcel(parcel, i)
            }
        }
        if (this.block_ids == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.block_ids!!.size)
            for (num in this.block_ids!!) {
                parcel.writeInt(num)
            }
        }
        parcel.writeInt(if (this.isPersonal) 1 else 0)
    }

    class RoomDataCreator : Parcelable.Creator<RoomData> {
        override fun createFromParcel(parcel: Parcel): RoomData {
            val arrayList: ArrayList<ChatMessage>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val arrayList2 = ArrayList<ChatMessage>(size)

                for (i in 0 until size) {
                    arrayList2.add(ChatMessage.CREATOR.createFromParcel(parcel))
                }
                arrayList2
            }
            val arrayList3: ArrayList<Int>?
            if (parcel.readInt() == 0) {
                arrayList3 = null
            } else {
                var i2 = 0
                val count = parcel.readInt()
                arrayList3 = ArrayList<Int>(count)
                while (i2 < count) {
                    arrayList3.add(Integer.valueOf(parcel.readInt()))
                    i2++
                }
            }
            // Any nonzero int reads as true, which matches the 1 or 0 written for isPersonal.
            return RoomData(arrayList, arrayList3, if (parcel.readInt() != 0) true else false)
        }

        override fun newArray(i: Int): Array<RoomData?> {
            return arrayOfNulls(i)
        }
    }
}
