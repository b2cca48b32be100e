/*
 * Describes a role by id, name and color. It is parsed from JSON, where the name key fills role,
 * and it is passed between components as a Parcel.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Rules(
    val id: String? = null,
    @SerializedName("name")
    val role: String? = null,
    val color: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rules> = RulesCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // The strings are written in the order id, role, color and read back by position in that
        // same order; null values come back as null.
        parcel.writeString(id)
        parcel.writeString(role)
        parcel.writeString(color)
    }

    class RulesCreator : Parcelable.Creator<Rules> {
        override fun createFromParcel(parcel: Parcel): Rules {
            return Rules(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(i: Int): Array<Rules?> {
            return arrayOfNulls(i)
        }
    }
}
