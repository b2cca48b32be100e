package bridge

import android.os.Parcel
import android.os.Parcelable
import app.model4.ParcelableBase

/**
 * A playing card of the bridge game, as the server sends it in a chat message's cards list:
 * image names the card's drawable, command is what playing it sends. icons holds the drawable's
 * resource id once the screen has looked it up, and card reads it back.
 */
data class BridgeCommand(
    var icons: Int = 0,
    var image: String? = null,
    var command: String? = null,
    var type: String? = null,
    var auto_play: Boolean = false,
    var isHighest: Boolean = false
) : ParcelableBase() {

    val card: Int
        get() = icons

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BridgeCommand> = object : Parcelable.Creator<BridgeCommand> {
            // Reads in writeToParcel's order.
            override fun createFromParcel(parcel: Parcel): BridgeCommand {
                return BridgeCommand(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<BridgeCommand?> {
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
        out.writeInt(icons)
        out.writeString(image)
        out.writeString(command)
        out.writeString(type)
        out.writeInt(if (auto_play) 1 else 0)
        out.writeInt(if (isHighest) 1 else 0)
    }
}
