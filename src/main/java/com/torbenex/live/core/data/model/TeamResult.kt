/*
 * Carries an optional call and an optional integer score across Android Parcels, and writeToParcel
 * and CREATOR must keep one shared field order.
 */
package com.torbenex.live.core.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.model4.ParcelableBase

@Keep
data class TeamResult(val call: String? = null, val scored: Int? = null) : ParcelableBase() {

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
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

    companion object CREATOR : Parcelable.Creator<TeamResult> {
        /**
         * Arguments are evaluated left to right, so the flag is read before the score: the ints 1
         * then 7 give scored = 7, while a lone 0 gives null.
         */
        override fun createFromParcel(parcel: Parcel) = TeamResult(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )
        override fun newArray(size: Int): Array<TeamResult?> = arrayOfNulls(size)
    }
}
