/*
 * Activity2 holds one activity record (timestamp, id, date, photo, text, type) and travels between
 * Android components as a Parcelable. writeToParcel writes the six fields in a fixed order, and
 * ActivityCreator reads them back in that same order. Equality and hashing use only the id, so the
 * other fields play no part in comparisons.
 */
package app.activity

import android.os.Parcel
import android.os.Parcelable
import app.model4.BaseEntity
import java.util.Arrays
import app.util.AndroidVersionUtils

/**
 * [Activity2]
 * - Activity2 Data Model
 */
data class Activity2 (

    override var time: Long = 0L,

    override var id: String = "",

    var date: String? = null,

    var photo: String? = null,

    var text: String? = null,

    var type: String? = null

) : BaseEntity() {

    /**
     * The time comes from the current clock and the id stays at its empty default.
     */
    constructor() : this(System.currentTimeMillis())

    constructor(id: String) : this(System.currentTimeMillis(), id)


    /* Methods
    --------------------------------------------------------------- */

    override fun toString(): String {
        return "Activity ($id) == $id"
    }


    /* Cloning
    --------------------------------------------------------------- */

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }


    override fun describeContents(): Int {
        return 0
    }

    // Two activities are equal when their ids match
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // An exact class match is required, so a subclass instance never equals an Activity2.
        if (other == null || Activity2::class.java != other.javaClass) {
            return false
        }
        val other2: Activity2 = other as Activity2
        return id == other2.id
    }

    override fun hashCode(): Int {
        // Hashing only the id keeps hashCode consistent with equals.
        return Arrays.hashCode(arrayOf<Any?>(id))
    }

    fun parse() {
        // A null text also sets photo to null, replacing any earlier value.
        photo = text?.let { AndroidVersionUtils.extractPhoto(it) }
    }

    /**
     * This write order must match the read order in createFromParcel, or the fields shift onto the
     * wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(time)
        dest.writeString(id)

        dest.writeString(date)
        dest.writeString(photo)
        dest.writeString(text)
        dest.writeString(type)
    }

    class ActivityCreator : Parcelable.Creator<Activity2> {
        override fun createFromParcel(source: Parcel): Activity2 {
            return Activity2(
                source.readLong(),
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString())
        }

        override fun newArray(size: Int): Array<Activity2?> {
            return arrayOfNulls(size)
        }
    }


    /* Companion
    --------------------------------------------------------------- */

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Activity2> = ActivityCreator()
    }

}
