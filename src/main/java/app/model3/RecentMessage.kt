/*
 * RecentMessage is one entry in a list of recent chats, with Gson mapping unseen_count to count
 * and chat_room_id to chatRoomId. equals and hashCode look only at user.username, so entries with
 * different ids or texts but the same username count as equal, and a hash set keeps one of them.
 * writeToParcel and RecentMessageCreator must keep the same field order, with the User embedded
 * through its own parcel form between count and chatRoomId.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Arrays

data class RecentMessage(
        var id: String,
        var message: String,
        var parse_text: String? = "",

        var category: String,
        var date: String,
        @SerializedName("unseen_count")
        var count: Int,
        var user: User,
        @SerializedName("chat_room_id")
        var chatRoomId: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Two recent messages are the same entry when they belong to the same user
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (null == other || RecentMessage::class.java != other.javaClass) {
            return false
        }
        val message = other as RecentMessage
        return user.username == message.user.username
    }

    override fun hashCode(): Int {
        // Hashing a one-element array keeps the hash tied to username alone, which equals
        // requires; a null username hashes to 31.
        return Arrays.hashCode(arrayOf(user.username))
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(message)
            writeString(parse_text)
            writeString(category)
            writeString(date)
            writeInt(count)
            // No presence flag is written before the user, so the reader expects the User's data
            // to start directly after count.
            user.writeToParcel(out, flags)
            writeString(chatRoomId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecentMessage> = RecentMessageCreator()
    }

    class RecentMessageCreator : Parcelable.Creator<RecentMessage> {

        override fun createFromParcel(parcel: Parcel): RecentMessage {
            with(parcel) {

                val id = readString()
                val message = readString()

                val parseText = readString()

                val category = readString()
                val date = readString()
                val count = readInt()

                val user = User.CREATOR.createFromParcel(this)
                val chatRoomId = readString()
                // The arguments follow the constructor's parameter order, which matches the order
                // the values were read.
                return RecentMessage(id, message, parseText, category, date, count, user, chatRoomId)
            }
        }

        override fun newArray(size: Int): Array<RecentMessage?> {
            return Array(size) { null }
        }
    }
}
