/*
 * Holds the token read from the "auth_token" JSON field and carries it between Android components
 * by writing and reading that single string through a Parcel.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.model4.ParcelableBase

data class Auth(@SerializedName("auth_token") val token: String) : ParcelableBase() {
    class AuthCreator : Parcelable.Creator<Auth> {
        override fun createFromParcel(parcel: Parcel): Auth {
            // The !! throws if the parcel holds null at this position, so the parcel must be one
            // that writeToParcel filled.
            return Auth(token = parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Auth?> {
            return arrayOfNulls<Auth>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Auth> = AuthCreator()
    }

    public override fun clone(): Any {
        return super.clone()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(token)
    }

    override fun toString(): String {
        return "Auth(token=$token)"
    }
}
