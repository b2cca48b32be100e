/*
 * Holds app-wide settings: the force-update value, app version, maintenance flag, notification
 * text and update link, filled from JSON keys and parcelled field by field. writeToParcel and
 * SettingCreator read and write in the same order: code, version, maintenance, notification, link.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable
import app.model4.ParcelableBase
import com.google.gson.annotations.SerializedName

data class Setting(
    @SerializedName("force_update")
    var code: Long = 0L,
    @SerializedName("app_version")
    var version: String? = null,
    var maintenance: Boolean? = null,
    var notification: String? = null,
    @SerializedName("update_link")
    var link: String? = null
) : ParcelableBase() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Setting> = SettingCreator()
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeLong(this.code)
        parcel.writeString(this.version)
        // The nullable Boolean uses a presence int (0 or 1), then a second int of 1 or 0 only when
        // a value is present.
        if (this.maintenance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.maintenance!!) 1 else 0)
        }
        parcel.writeString(this.notification)
        parcel.writeString(this.link)
    }

    class SettingCreator : Parcelable.Creator<Setting> {
        override fun createFromParcel(parcel: Parcel): Setting {
            return Setting(
                parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(i: Int): Array<Setting?> {
            return arrayOfNulls(i)
        }
    }
}
