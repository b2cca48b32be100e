/*
 * ChatRoom holds one chat room's settings, members, messages and per-user flags; it is read from
 * JSON by Gson and passed between Android components as a Parcelable. writeToParcel writes every
 * field in a fixed order, and ParcelCreator.createFromParcel reads them back in that same order.
 * Each nullable object, list or number is preceded by a 0/1 presence marker, and each list by its
 * size. Adding, removing or reordering a field therefore requires the same change in both methods.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.model4.BaseEntity

data class ChatRoom (
    var name: String,
    var description: String,
    var level_lock: Int,
    var capacity: Int,
    var public_kick: Boolean,
    var type: String,
    var created_at: String?,
    var updated_at: String?,
    var owner: Int,
    var room_owner: User2?,
    var users: List<User2>?,
    var messages: ArrayList<ChatMessage>?,
    var new_join: Boolean?,
    var game_control: Boolean?,
    var game: String?,
    var announcement: String?,
    var total_participants: Int?,
    var role: String?,
    var new_role: List<String>? = null,
    var block_ids: List<Int>?,
    var isNewMessage: Boolean = false,

    @SerializedName("is_favorite")
    var isFavorite:Boolean = false,
    var share_image : Boolean = false,
    override var time: Long = 0,
    override var id: String = ""
): BaseEntity() {
    override fun clone(): Any {
        return super.clone()
    }
    /**
     * Prefers the server's total_participants count over the loaded users list; for example, 12
     * participants with 3 loaded users returns 12. If both are null, the !! throws
     * NullPointerException.
     */
    fun getUserCount():Int{
        if ( total_participants != null)
            return total_participants!!
        return users!!.size
    }
    /**
     * These checks compare the exact, case-sensitive type string, so a type matching none of them
     * makes all three false.
     */
    val isPersonal: Boolean
        get() = type == "Personal"

    val isPrivate: Boolean
        get() = type == "Private"

    val isPublic: Boolean
        get() = type == "Public"


    override fun describeContents(): Int {
        return 0
    }
    /**
     * A Parcel carries no field names, so a single mismatch with createFromParcel shifts every
     * later read onto the wrong data.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(description)
        dest.writeInt(level_lock)
        dest.writeInt(capacity)
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if(public_kick) 1 else 0)
        dest.writeString(type)
        dest.writeString(created_at)
        dest.writeString(updated_at)
        dest.writeInt(owner)
        // A marker of 0 means null; a marker of 1 is followed by the nested user's own parcel
        // data.
        if (room_owner == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            room_owner?.writeToParcel(dest, flags)
        }
        if(users == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // The size goes before the elements so the reader knows how many to read; two users
            // write 1, 2 and then two user records.
            dest.writeInt(users!!.size)
            for(user in users!!){
                user.writeToParcel(dest,flags)
            }
        }
        if(messages == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(messages!!.size)
            for(message in messages!!){
                message.writeToParcel(dest,flags)
            }
        }
        // Nullable Booleans take a marker and then a value, so null writes 0, false writes 1,0 and
        // true writes 1,1.
        if(new_join == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if(new_join!!)1 else 0)
        }
        if(game_control == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if(game_control!!)1 else 0)
        }
        dest.writeString(game)
        dest.writeString(announcement)
        if(total_participants == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(total_participants!!)
        }
        dest.writeString(role)
        // writeStringList encodes null itself, and createStringArrayList on the reading side
        // restores it.
        dest.writeStringList(new_role)
        if(block_ids == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(block_ids!!.size)
            for (id in block_ids!!)
                dest.writeInt(id)
        }
        dest.writeInt(if(isNewMessage) 1 else 0)
        dest.writeInt(if(isFavorite) 1 else 0)
        dest.writeInt(if(share_image) 1 else 0)

        dest.writeLong(time)
        dest.writeString(id)
    }

    class ParcelCreator:Parcelable.Creator<ChatRoom>{
        override fun createFromParcel(source: Parcel): ChatRoom {

            // These properties are non-null in the constructor, so !! throws NullPointerException
            // if the parcel holds a null string here.
            val name = source.readString()!!
            val description = source.readString()!!
            val level_lock = source.readInt()
            val capacity = source.readInt()
            val public_kick = source.readInt() != 0
            val type = source.readString()!!
            val created_at = source.readString()
            val updated_at = source.readString()
            val owner = source.readInt()
            var room_owner:User2? = null
            // premium holds the room_owner presence marker that writeToParcel wrote.
            val premium = source.readInt()
            if(premium != 0) room_owner = User2.CREATOR.createFromParcel(source)
            var users:ArrayList<User2>? = null
            val users1 =  source.readInt()
            if(users1 != 0) {
                users = ArrayList()
                val size = source.readInt()
                repeat(size){
                    users!!.add(User2.CREATOR.createFromParcel(source))
                }
            }
            var messages:ArrayList<ChatMessage>? = null
            val messages1 = source.readInt()
            if(messages1 != 0) {
                messages = ArrayList()
                val size = source.readInt()
                repeat(size){
                    messages!!.add(ChatMessage.CREATOR.createFromParcel(source))
                }
            }
            var new_join:Boolean? = null
            val new_join1 = source.readInt()
            if(new_join1!=0)
                new_join = source.readInt() != 0
            var game_control:Boolean? = null
            val game_control1 = source.readInt()
            if(game_control1 != 0)
                game_control = source.readInt() != 0
            val game = source.readString()
            val announcement = source.readString()
            var total_participants: Int? = null
            // Here the presence marker is read inline, and the count follows only when it is
            // nonzero.
            if(source.readInt() != 0)
                total_participants = source.readInt()
            val role = source.readString()
            val new_role = source.createStringArrayList()
            var block_ids: ArrayList<Int>? = null
            val block_ids1 = source.readInt()
            if(block_ids1 != 0) {
                block_ids = ArrayList()
                val size = source.readInt()
                repeat(size){
                    block_ids!!.add(source.readInt())
                }
            }
            val isNewMessage = source.readInt() != 0
            val isFavorite = source.readInt() != 0
            val share_image = source.readInt() != 0
            val time = source.readLong()
            val id = source.readString()!!
            // Arguments are positional and must follow the constructor's parameter order,
            // including new_role in the slot before block_ids.
            return ChatRoom(name, description, level_lock, capacity, public_kick, type, created_at, updated_at, owner, room_owner, users, messages, new_join, game_control, game, announcement, total_participants, role, new_role, block_ids, isNewMessage, isFavorite, share_image,time, id)
        }
        /**
         * Parcelable.Creator requires newArray so Android can build typed arrays of rooms.
         */
        override fun newArray(size: Int): Array<ChatRoom?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatRoom> = ParcelCreator()
    }
}
