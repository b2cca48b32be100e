/*
 * Holds a user's level data: level, progress values, referral count, remaining time and response
 * status fields. Only time and id are used in the constructor, equality, hashing, toString and the
 * Parcel. The other fields reset to their defaults after parcelling and are ignored when
 * comparing.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable
import app.model4.BaseEntity

data class UserLevel(
    override var time: Long = 0L,
    override var id: String = ""
) : BaseEntity() {

    var level: Int = 0
    var point_progress: Double = 0.0
    var time_progress: Double = 0.0
    var total_referred: Int = 0
    var time_remaining: String = ""
    var success: Boolean = false
        private set
    var message: String? = null
        private set
    var error: String? = null
        private set
    var errors: String? = null
        private set

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserLevel> = UserLevelCreator()
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return StringBuilder("UserLevel(time=").append(time).append(", id=").append(id).append(')').toString()
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is UserLevel -> false
            time != other.time -> false
            id != other.id -> false
            else -> id == other.id
        }
    }

    override fun hashCode(): Int {
        // Folds the 64-bit time into an Int by XORing its high and low halves, then combines that
        // with id's hash, so equal time and id always give equal hashes.
        return 31 * time.xor(time ushr 32).toInt() + id.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeLong(time)
        parcel.writeString(id)
    }

    class UserLevelCreator : Parcelable.Creator<UserLevel> {
        override fun createFromParcel(parcel: Parcel): UserLevel {
            // The !! throws if the id slot held null; writeToParcel always writes a non-null id.
            return UserLevel(parcel.readLong(), parcel.readString()!!)
        }

        override fun newArray(i: Int): Array<UserLevel?> {
            return arrayOfNulls(i)
        }
    }
}
