/*
 * Carries an outgoing chat message request through an Android Parcel. writeToParcel writes
 * message, base64_file, type, the flagged message_id, category, to_reply and mentionedUsersIds in
 * that order, and MessageRequestCreator reads them back in the same sequence.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable
import app.model4.ParcelableBase

data class MessageRequest(
    var message: String = "",
    var base64_file: String?,
    var type:String?,
    var message_id: Int?,
    var category: String?,
    var to_reply: String?,
    var mentionedUsersIds: MutableList<String> = mutableListOf()
): ParcelableBase(){


    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }
    override fun describeContents(): Int {
        return 0;
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message);
        dest.writeString(base64_file);
        dest.writeString(type);
        // Presence flag followed by the value, or a single 0 when absent
        val id = message_id
        if (id == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(id);
        }
        dest.writeString(category);
        dest.writeString(to_reply);

        // writeStringList stores the count and then each string, which is the layout
        // createStringArrayList reads.
        dest.writeStringList(mentionedUsersIds)
    }
    class MessageRequestCreator : Parcelable.Creator<MessageRequest> {
        override fun createFromParcel(parcel: Parcel): MessageRequest {
                val w: MessageRequest
                // Arguments follow the write order. The first readString is asserted non-null
                // because message is a non-null String when written, and the last argument
                // rebuilds the list written by writeStringList.
                w=  MessageRequest(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    if(parcel.readInt()==0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList()!!
                )

                return w
        }

        override fun newArray(size: Int): Array<MessageRequest?> {
                return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageRequest> = MessageRequestCreator()
    }

}
