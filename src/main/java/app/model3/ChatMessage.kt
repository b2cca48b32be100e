/*
 * Holds one chat message with its sender, quoted message, reactions and game board data, as read
 * from JSON through Gson names and passed between Android components as a Parcelable.
 * writeToParcel flattens every field in a fixed order, and MessageResultCreator reads them back in
 * that same order. Nullable objects and Ints are preceded by a 0/1 presence flag, while
 * collections are preceded by their size. Any field added to the class must be written and read at
 * the same position in both methods, and also added to equals and hashCode.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable
import app.model4.ParcelableBase
import com.google.gson.annotations.SerializedName
import bridge.BridgeCommand
import com.torbenex.live.core.data.model.TwentyNineBoard
import com.torbenex.live.features.chat.view.gamebridge.model.CallBridgeBoardItem
import kotlinx.parcelize.parcelableCreator

/**
 * Primary constructor lists all 26 properties; the secondary constructors below fill the rest with
 * nulls, false or the default empty collections. Properties without SerializedName are matched to
 * JSON keys by their own names.
 */
data class ChatMessage(
        var id: Int?,
        var user_id: Int?,
        var chat_room_id: Int?,
        var text: String?,
        var image: MessageImage? = null,
        var category: String?,
        var action: String?,
        var bot_name: String?,
        var created_at: String?,
        var updated_at: String?,
        var to: String?,
        var to_id: String?,
        var parse_text: String?,
        var role: String?,
        var new_role: List<String>? = null,
        var color: String? = null,
        var user: User2?,
        var extra: String?,
        var cards: List<BridgeCommand>? = null,
        @SerializedName("auto_play") var autoPlay: Boolean = false,
        var quote: ChatMessage?,
        @SerializedName("reactions_count")
        var reactionCounts: Map<String, Int> = mutableMapOf(),
        @SerializedName("own_reaction")
        var ownReactions: MutableList<OwnReaction> = mutableListOf(),
        @SerializedName("user_calls")
        var callBoard: List<CallBridgeBoardItem> = mutableListOf(),
        @SerializedName("board_29")
        var tnResult: TwentyNineBoard? = null,
        var trackerId: String? = null
) : ParcelableBase() {

    /**
     * Exposes the creator that Android looks up by the static name CREATOR when it rebuilds a
     * ChatMessage from a Parcel.
     */
    companion object {
        /**
         * JvmField makes CREATOR a real static field on the class rather than a getter on the
         * companion object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ChatMessage> = MessageResultCreator()
    }

    /**
     * Takes chat_room_id before user_id.
     */
    constructor(
            id: Int?,
            chat_room_id: Int?,
            user_id: Int?,
            text: String?,
            image: MessageImage?,
            category: String?,
            created_at: String?,
            updated_at: String?,
            user: User2,
            quote: ChatMessage?,
            trackerId: String? = null
    ) : this(
            id, user_id, chat_room_id, text, image, category,
            null, null, created_at, updated_at,
            null, null, null, null, null, null,
            user, null, null, false, quote, trackerId = trackerId)

    /**
     * Leaves chat_room_id null. reactionCounts, ownReactions and callBoard start empty, and
     * tnResult and trackerId start null.
     */
    constructor(
            id: Int?,
            user_id: Int?,
            text: String?,
            image: MessageImage?,
            category: String?,
            created_at: String?,
            updated_at: String?,
            user: User2,
            quote: ChatMessage?
    ) : this(
            id, user_id, null, text, image, category,
            null, null, created_at, updated_at,
            null, null, null, null, null, null,
            user, null, null, false, quote)

    /**
     * Only user_id, text, category and to_id are set; to_id goes in the twelfth position and
     * autoPlay is false.
     */
    constructor(
            user_id: Int?,
            text: String?,
            category: String?,
            to_id: String?
    ) : this(
            null, user_id, null, text, null, category, null,
            null, null, null, null, to_id,
            null, null, null, null, null, null, null,
            false, null)

    /**
     * Builds a message with only text, category and timestamps, so id, user_id, chat_room_id and
     * user are all null.
     */
    constructor(
            text: String?,
            category: String?,
            createdAt: String,
            updatedAt: String
    ) : this(null, null, null, text, null, category,
            null, null, createdAt, updatedAt, null, null, null,
            null, null, null, null, null, null,
            false, null)

    /**
     * Returns whatever the superclass clone produces and propagates its
     * CloneNotSupportedException.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * A result of 0 reports that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0 flag alone means null; a 1 flag is followed by the value, so a message with id 7
        // writes 1 then 7.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id!!)
        }
        if (user_id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(user_id!!)
        }
        if (chat_room_id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(chat_room_id!!)
        }
        // Strings need no flag, because writeString records null on its own.
        out.writeString(text)
        if (image == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested image writes its own fields inline, and createFromParcel reads them back
            // with MessageImage.CREATOR at the same point.
            image!!.writeToParcel(out, flags)
        }
        out.writeString(category)
        out.writeString(action)
        out.writeString(bot_name)
        out.writeString(created_at)
        out.writeString(updated_at)
        out.writeString(to)
        out.writeString(to_id)
        out.writeString(parse_text)
        out.writeString(role)
        // Pairs with createStringArrayList on the read side, which returns null for a list written
        // as null.
        out.writeStringList(new_role)
        out.writeString(color)
        if (user == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            user!!.writeToParcel(out, flags)
        }
        out.writeString(extra)
        // The cards layout is a flag, then a count, then each command, so two cards write 1, 2 and
        // then both commands.
        if (cards == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(cards!!.size)
            for (cardsValue in cards!!) {
                cardsValue.writeToParcel(out, flags)
            }
        }
        // Booleans are stored as Ints because the read side turns any non-zero value back into
        // true.
        out.writeInt(if (autoPlay) 1 else 0)
        if (quote == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Quotes are written recursively, so a chain of quoted messages is stored once per
            // level, one nested inside the other.
            quote!!.writeToParcel(out, flags)
        }
        // The reaction map is never null, so it has no flag: {"like": 2} writes 1, "like", 2.
        out.writeInt(reactionCounts.size)
        for (entry in reactionCounts) {
            out.writeString(entry.key)
            out.writeInt(entry.value)
        }
        // ownReactions and callBoard likewise write a size and then each element, with no null
        // flag.
        out.writeInt(ownReactions.size)
        for (entry in ownReactions) {
            entry.writeToParcel(out, flags)
        }
        out.writeInt(callBoard.size)
        for (call in callBoard) {
            call.writeToParcel(out, flags)
        }
        if (tnResult == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            tnResult!!.writeToParcel(out, flags)
        }
        // trackerId is the last field written and must also stay the last field read.
        out.writeString(trackerId)
    }

    class MessageResultCreator : Parcelable.Creator<ChatMessage> {

        /**
         * The suppression covers the cast of the reaction map from nullable keys to non-null keys
         * at the end.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ChatMessage {

            // Reads the presence flag first, and only reads the Int value when the flag is
            // non-zero.
            val id: Int? = if (parcel.readInt() == 0) null else {
                parcel.readInt()
            }

            val user_id: Int? = if (parcel.readInt() == 0) null else {
                parcel.readInt()
            }

            val chat_room_id: Int? = if (parcel.readInt() == 0) null else {
                parcel.readInt()
            }

            val text: String? = parcel.readString()

            val image: MessageImage? = if (parcel.readInt() == 0) null else {
                MessageImage.CREATOR.createFromParcel(parcel)
            }

            val category: String? = parcel.readString()

            val action: String? = parcel.readString()

            val bot_name: String? = parcel.readString()

            val created_at: String? = parcel.readString()

            val updated_at: String? = parcel.readString()

            val to: String? = parcel.readString()

            val to_id: String? = parcel.readString()

            val parse_text: String? = parcel.readString()

            val role: String? = parcel.readString()

            // Must sit between role and color to match the position of writeStringList.
            val new_role: List<String>? = parcel.createStringArrayList()

            val color: String? = parcel.readString()

            val user: User2? = if (parcel.readInt() == 0) null else {
                User2.CREATOR.createFromParcel(parcel)
            }

            val extra: String? = parcel.readString()

            // The list is presized to the count that was read; a count of 0 gives 0..-1, an empty
            // range, so no commands are read.
            val cards: ArrayList<BridgeCommand>? = if (parcel.readInt() == 0) null else {
                val ds = parcel.readInt()
                ArrayList<BridgeCommand>(ds).apply {
                    for (i in 0..ds.minus(1)) {
                        this.add(BridgeCommand.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            val autoPlay = parcel.readInt() != 0

            // Recurses through this same creator for the quoted message, which restores the whole
            // quote chain.
            val quote: ChatMessage? = if (parcel.readInt() == 0) null else {
                ChatMessage.CREATOR.createFromParcel(parcel)
            }

            val reactionSize = parcel.readInt()
            // Keys are nullable here because readString can return null.
            val reactions = mutableMapOf<String?, Int>()
            for (i in 0..reactionSize.minus(1)) {
                reactions[parcel.readString()] = parcel.readInt()
            }

            val ownReactionsSize = parcel.readInt()
            val ownReactions = mutableListOf<OwnReaction>()
            for (i in 0..(ownReactionsSize - 1)) {
                ownReactions.add(OwnReaction.CREATOR.createFromParcel(parcel))
            }

            val callBoardSize = parcel.readInt()
            val callBoard = mutableListOf<CallBridgeBoardItem>()
            for (i in 0..(callBoardSize - 1)) {
                // parcelableCreator from kotlinx.parcelize supplies the creator for
                // CallBridgeBoardItem.
                callBoard.add(parcelableCreator<CallBridgeBoardItem>().createFromParcel(parcel))
            }

            // tnResult uses the same flag scheme as image and user.
            val tnResult: TwentyNineBoard? = if (parcel.readInt() == 0) null else TwentyNineBoard.CREATOR.createFromParcel(parcel)

            val trackerId: String? = parcel.readString()

            // Passes all 26 values in primary-constructor order, so nothing falls back to a
            // default.
            return ChatMessage(
                    id, user_id, chat_room_id, text, image, category,
                    action, bot_name, created_at, updated_at, to,
                    to_id, parse_text, role, new_role, color,
                    user, extra, cards, autoPlay, quote, reactions as Map<String, Int>,
                    ownReactions, callBoard, tnResult, trackerId)
        }

        /**
         * Required by Parcelable.Creator; the array starts with every slot null.
         */
        override fun newArray(size: Int): Array<ChatMessage?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Compares every property, including nested quotes recursively, so two messages are equal only
     * if all 26 fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatMessage) return false

        // Each check uses the values' own equals, so lists and maps are compared by content.
        if (id != other.id) return false
        if (user_id != other.user_id) return false
        if (chat_room_id != other.chat_room_id) return false
        if (text != other.text) return false
        if (image != other.image) return false
        if (category != other.category) return false
        if (action != other.action) return false
        if (bot_name != other.bot_name) return false
        if (created_at != other.created_at) return false
        if (updated_at != other.updated_at) return false
        if (to != other.to) return false
        if (to_id != other.to_id) return false
        if (parse_text != other.parse_text) return false
        if (role != other.role) return false
        if (new_role != other.new_role) return false
        if (color != other.color) return false
        if (user != other.user) return false
        if (extra != other.extra) return false
        if (cards != other.cards) return false
        if (autoPlay != other.autoPlay) return false
        if (quote != other.quote) return false
        if (reactionCounts != other.reactionCounts) return false
        if (ownReactions != other.ownReactions) return false
        if (callBoard != other.callBoard) return false
        if (tnResult != other.tnResult) return false
        if (trackerId != other.trackerId) return false

        return true
    }

    /**
     * Combines all 26 fields the same way equals compares them, so equal messages get equal
     * hashes.
     */
    override fun hashCode(): Int {
        // A null field contributes 0; for example, id null and user_id 5 give 31*0+5 = 5 before
        // chat_room_id is mixed in.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (user_id?.hashCode() ?: 0)
        result = 31 * result + (chat_room_id?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (bot_name?.hashCode() ?: 0)
        result = 31 * result + (created_at?.hashCode() ?: 0)
        result = 31 * result + (updated_at?.hashCode() ?: 0)
        result = 31 * result + (to?.hashCode() ?: 0)
        result = 31 * result + (to_id?.hashCode() ?: 0)
        result = 31 * result + (parse_text?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + (new_role?.hashCode() ?: 0)
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + (extra?.hashCode() ?: 0)
        result = 31 * result + (cards?.hashCode() ?: 0)
        // autoPlay adds 1 when true and 0 when false.
        result = 31 * result + (if (autoPlay) 1 else 0)
        result = 31 * result + (quote?.hashCode() ?: 0)
        // The three collections are never null, so their hashes are used directly without a
        // fallback.
        result = 31 * result + reactionCounts.hashCode()
        result = 31 * result + ownReactions.hashCode()
        result = 31 * result + callBoard.hashCode()
        result = 31 * result + (tnResult?.hashCode() ?: 0)
        result = 31 * result + (trackerId?.hashCode() ?: 0)
        return result
    }

}
