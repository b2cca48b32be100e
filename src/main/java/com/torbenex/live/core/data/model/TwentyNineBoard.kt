/*
 * Holds a trump card, a call and an optional score; Gson maps the JSON key trump_card onto
 * trumpCard, and the Parcel code writes and reads the three fields in one fixed order.
 */
package com.torbenex.live.core.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.model4.ParcelableBase
import com.google.gson.annotations.SerializedName

@Keep
data class TwentyNineBoard(
    @field:SerializedName("trump_card")
    val trumpCard: String? = "",
    val call: String? = null,
    val scored: Int? = null
) : ParcelableBase() {

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(trumpCard)
            writeString(call)
            // presence flag, then the value
            if (scored == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(scored)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TwentyNineBoard> {
        /**
         * The first two reads fill trumpCard and call; a flag of 0 leaves scored null, otherwise
         * the next int becomes the score, so 1 then 12 gives 12.
         */
        override fun createFromParcel(parcel: Parcel) = TwentyNineBoard(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )
        override fun newArray(size: Int): Array<TwentyNineBoard?> = arrayOfNulls(size)
    }
}
