/*
 * Stores one poll choice and parcels it as an optional id behind a 0/1 flag, then the answer, then
 * the vote count.
 */
package app.feed

import android.os.Parcel
import android.os.Parcelable
import app.model4.ParcelableBase
import com.google.gson.annotations.SerializedName

data class PollOption(
	val id: Int? = null,
	@SerializedName("answer") val optionAnswer: String? = null,
	@SerializedName("vote_count") val voteCount: Int
): ParcelableBase() {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A 0/1 flag precedes the optional id
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
		parcel.writeString(optionAnswer)
		parcel.writeInt(voteCount)
	}

	override fun describeContents(): Int {
		return 0
	}

	@Throws(CloneNotSupportedException::class)
	public override fun clone(): Any {
		return super.clone()
	}

	companion object CREATOR : Parcelable.Creator<PollOption> {
		override fun createFromParcel(parcel: Parcel): PollOption {
			return PollOption(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readInt())
		}

		override fun newArray(size: Int): Array<PollOption?> {
			return arrayOfNulls(size)
		}
	}
}
