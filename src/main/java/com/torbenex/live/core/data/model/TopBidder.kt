/*
 * Packs a bidder's username and bid, both nullable strings, into an Android Parcel and rebuilds
 * them in the same order.
 */
package com.torbenex.live.core.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.model4.ParcelableBase

@Keep
data class TopBidder(val username: String? = "", val bid: String? = "") : ParcelableBase() {

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(username)
            writeString(bid)
        }
    }

    companion object CREATOR : Parcelable.Creator<TopBidder> {
        /**
         * Reads username then bid to match writeToParcel; a null that was written comes back as
         * null, not as the empty default.
         */
        override fun createFromParcel(parcel: Parcel) = TopBidder(
            parcel.readString(),
            parcel.readString()
        )
        override fun newArray(size: Int): Array<TopBidder?> = arrayOfNulls(size)
    }
}
