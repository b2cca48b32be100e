/*
 * Parcelable holder of the current user's reaction: message id, type and score, with message_id
 * named for Gson. writeToParcel and CREATOR must keep the same field order. A nullable score is
 * written as a flag int followed by the value only when present.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable
import app.model4.ParcelableBase
import com.google.gson.annotations.SerializedName

/**
 * The current user's reaction (type and score) on a chat message, post or comment.
 */
data class OwnReaction(
    @SerializedName("message_id") var messageId: String? = null,
    var type: String? = null,
    var score: Int? = null
) : ParcelableBase() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OwnReaction> = object : Parcelable.Creator<OwnReaction> {
            // Reads in writeToParcel's order: messageId, type, score flag, score.
            override fun createFromParcel(parcel: Parcel): OwnReaction {
                return OwnReaction(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<OwnReaction?> {
                return arrayOfNulls(size)
            }
        }
    }

    public override fun clone(): Any {
        return super.clone()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(messageId)
        out.writeString(type)
        // A null score writes only flag 0, so it reads back as null rather than 0. A score of 5
        // writes 1 and then 5.
        if (score == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(score!!)
        }
    }
}
