/*
 * Packs a chat event (optional message, room id, type strings, room, recent message and
 * notification messages) into an Android Parcel and rebuilds it. writeToParcel and
 * IncomingMessageCreator.createFromParcel must walk the fields in the same order. Each nested
 * value is preceded by an int flag: 0 when absent, or 1 followed by its data. Android reads the
 * object back through the companion's CREATOR.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.model4.ParcelableBase

data class IncomingMessage(
    var message: ChatMessage?,
    var room_id: Int?,
    var type: String?,
    val action: String? = "",
    val count: String? = null,
    var chat_room: ChatRoom?,
    val recent_message: RecentMessage? = null,
    @SerializedName("draw_notifications")
val drawNotifications: List<ChatMessage>? = null
) : ParcelableBase(
){

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }
    override fun describeContents(): Int {
        return 0;
    }
    /**
     * Field order here is the wire format: message, room_id, type, action, count, chat_room,
     * recent_message, drawNotifications. Reordering one side without the other shifts every later
     * read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(message== null) dest.writeInt(0) else {
            dest.writeInt(1)
            message?.writeToParcel(dest, flags)
        }; if(room_id== null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(room_id!!)
        }
        dest.writeString(type)
        dest.writeString(action)
        dest.writeString(count)
        if(chat_room== null) dest.writeInt(0) else {
            dest.writeInt(1)
            chat_room?.writeToParcel(dest, flags)
        }
        if(recent_message== null) dest.writeInt(0) else {
            dest.writeInt(1)
            recent_message?.writeToParcel(dest, flags)
        };
        // A list is written as flag 1, then its size, then each ChatMessage in turn, so for two
        // items the parcel holds 1, 2, message, message.
        if(drawNotifications== null) dest.writeInt(0) else {
            dest.writeInt(1)
            val size = drawNotifications.size
            dest.writeInt(size)
            val it:Iterator<ChatMessage> = drawNotifications.iterator()
            while(it.hasNext()) run{
                val x = it.next()
                x.writeToParcel(dest,flags)
            }
        };
    }
    class IncomingMessageCreator : Parcelable.Creator<IncomingMessage> {
        /**
         * Each readInt flag is consumed before the nested creator runs, so a 0 flag yields null
         * without reading further data.
         */
        override fun createFromParcel(parcel: Parcel): IncomingMessage {
            return IncomingMessage(
                 if(parcel.readInt()==0) null else ChatMessage.CREATOR.createFromParcel(parcel),
                if(parcel.readInt()==0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()==0) null else ChatRoom.CREATOR.createFromParcel(parcel),
                if(parcel.readInt()==0) null else RecentMessage.CREATOR.createFromParcel(parcel),
            if(parcel.readInt()==0) null else run {
                val s = parcel.readInt()
                val l: ArrayList<ChatMessage> = ArrayList<ChatMessage>(s)

                // When s is 0 the range 0..-1 is empty, so an empty list is rebuilt rather than
                // null.
                for (i in 0..s-1) {
                    l.add(ChatMessage.CREATOR.createFromParcel(parcel));
                }
                (l) } )

        }

        override fun newArray(size: Int): Array<IncomingMessage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncomingMessage> = IncomingMessageCreator()
    }

}
