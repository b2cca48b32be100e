/*
 * Holds one user's profile, mapped from JSON keys through Gson's SerializedName names where they
 * differ from the property names, and packs it into an Android Parcel by hand. Equality and
 * hashing use only id, so two instances with different counters but the same id count as the same
 * user. writeToParcel writes every field in a fixed order, and UserParcelCreator must read them
 * back in exactly that order. Nested Photo, Rules and User2 values go through their own
 * writeToParcel and CREATOR pairs, with a 0/1 marker int placed before each nullable one.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import timber.log.Timber
import app.model4.BaseEntity
import java.util.Arrays

/**
 * The type User.
 */
data class User2(
    /**
     * The time
     */
    override var time: Long = 0,
    /**
     * The id
     */
    override var id: String = "",
    /**
     * The username
     */
    var username: String? = null,
    /**
     * The user id
     */
    var user_id: String? = null,
    /**
     * The name
     */
    var name: String? = null,
    /**
     * The gender
     */
    var gender: String? = null,
    /**
     * The Relationship status
     */
    @SerializedName("relationship_status")
    var relationshipStatus: String? = null,
    /**
     * The color
     */
    var color: String? = null,
    /**
     * The age
     */
    var age: String? = null,
    /**
     * The country
     */
    var country: String? = null,
    /**
     * The phone
     */
    var phone: String? = null,
    /**
     * The email
     */
    var email: String? = null,
    /**
     * The about
     */
    var about: String? = null,
    /**
     * The online
     */
    @SerializedName("online_status")
    var online: Boolean = false,
    /**
     * The status message
     */
    @SerializedName("status_message")
    var status: String? = null,
    /**
     * The appearance
     */
    var appearance: String = "offline",
    /**
     * The profile icon
     */
    @SerializedName("profile_picture")
    var profile: Photo? = null,
    /**
     * The cover icon
     */
    @SerializedName("cover_photo")
    var cover: Photo? = null,
    /**
     * The date of birth
     */
    @SerializedName("dob")
    var birth: String? = null,
    /**
     * The date profile was created
     */
    @SerializedName("created_at")
    var createdAt: String = "",
    /**
     * The Security Question
     */
    @SerializedName("security_question")
    var question: String ?= null,
    /**
     * The role
     */
    var role: String? = null,
    /**
     * The user roles
     */
    var roles: MutableList<Rules>? = null,
    /**
     * Whether the account is confirmed
     */
    @SerializedName("account_confirmed")
    var confirmed: Boolean = false,
    /**
     *  Gifts received
     */
    var gifts: Int = 0,
    /**
     *  User level
     */
    var level: Int = 0,
    /**
     *  Gifts spent
     */
    var spent: String? = "",
    /**
     *  position/rank
     */
    var position: Int? = 0,
    /**
     *  Rating score
     */
    var score: Float = 0f,
    var footprint: Int = 0,
    /**
     *  My friends
     */
    var friends: Int = 0,
    /**
     *  Friends requests
     */
    var friend_requests: Int = 0,
    /**
     *  Emails
     */
    var emails: Int = 0,
    /**
     *  Notifications
     */
    var alerts: Int = 0,
    /**
     *  Are Friends
     */
    var friend: Boolean = false,
    /**
     *  Can Rate Profile
     */
    var canRate: Boolean = false,
    /**
     *  Account Locked,deactivated
     */
    var locked: Boolean = false,
    /**
     *  Friend Request pending
     */
    var pending: Boolean = false,
    /**
     *  Friend Request sent
     */
    @SerializedName("sent_request")
    var sentRequest: Boolean = false,
    /**
     *  Server Post
     */
    var posts: Int = 0,
    /**
     *  Server Post
     */
    var post_count: Int = 0,
    /**
     *  Wallet Balance
     */
    var balance: Double = 0.0,
    /**
     *  The role in a room
     */
    var room_role: String? = null,
    /**
     * The nested user
     */
    @SerializedName("user")
    var user: User2? = null,
): BaseEntity() {

    // Zero tells the Parcelable framework that the parcel carries no special objects such as file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "User ("+id+") == $id"
    }

    // Delegates to BaseEntity's clone and declares CloneNotSupportedException so Java callers see
    // the checked exception.
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    // True only when some entry in roles has role exactly "admin" or "staff"; a null or empty
    // roles list gives false, and the string role field is not consulted.
    fun canDeleteStory(): Boolean {
        val role = roles?.find {
            it.role == "admin" || it.role == "staff"
        }
        Timber.d("role: $role")
        return role != null
    }

    // Compares only id, replacing the data-class comparison of all fields, so a refreshed copy
    // with new counters still matches the old one in lists and sets.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || User2::class.java != other.javaClass) return false
        val o = other as User2
        return id == o.id
    }

    // Hashes only id to stay consistent with equals; Arrays.hashCode of a one-element array gives
    // 31 + id.hashCode().
    override fun hashCode(): Int {
        return Arrays.hashCode(arrayOf<Any?>(id))
    }

    // The write order here is the wire format, and createFromParcel reads in the same sequence, so
    // adding, removing or reordering a field needs the same change in both places. Booleans go out
    // as 1 or 0.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(time)
        out.writeString(id)
        out.writeString(username)
        out.writeString(user_id)
        out.writeString(name)
        out.writeString(gender)
        out.writeString(relationshipStatus)
        out.writeString(color)
        out.writeString(age)
        out.writeString(country)
        out.writeString(phone)
        out.writeString(email)
        out.writeString(about)
        out.writeInt(if (online) 1 else 0)
        out.writeString(status)
        out.writeString(appearance)
        // A marker int of 0 means absent and 1 means a Photo record follows; the reader checks the
        // marker before handing the next bytes to Photo.CREATOR.
        if (profile == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            profile?.writeToParcel(out, flags)
        }
        if (cover == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cover?.writeToParcel(out, flags)
        }
        out.writeString(birth)
        out.writeString(createdAt)
        out.writeString(question)
        out.writeString(role)
        // A null list writes only 0, while a present list writes 1, then its size, then each Rules
        // record. For example, two roles give 1, 2 and two records, and an empty list gives 1 then
        // 0.
        if (roles == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(roles?.size!!)
            for (role in roles!!) {
                role.writeToParcel(out, flags)
            }
        }
        out.writeInt(if (confirmed) 1 else 0)
        out.writeInt(gifts)
        out.writeInt(level)
        out.writeString(spent)
        // position is a nullable Int, so it gets its own presence marker before the value;
        // otherwise a null could not be told apart from a stored number.
        if (position == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(position!!)
        }
        out.writeFloat(score)
        out.writeInt(footprint)
        out.writeInt(friends)
        out.writeInt(friend_requests)
        out.writeInt(emails)
        out.writeInt(alerts)
        out.writeInt(if (friend) 1 else 0)
        out.writeInt(if (canRate) 1 else 0)
        out.writeInt(if (locked) 1 else 0)
        out.writeInt(if (pending) 1 else 0)
        out.writeInt(if (sentRequest) 1 else 0)
        out.writeInt(posts)
        out.writeInt(post_count)
        out.writeDouble(balance)
        out.writeString(room_role)
        // The nested user is written recursively by this same method, so its whole record,
        // including its own nested user, follows the marker.
        if (user == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            user?.writeToParcel(out, flags)
        }
    }

    // Rebuilds a User2 by reading fields in the same order writeToParcel wrote them.
    class UserParcelCreator : Parcelable.Creator<User2> {
        override fun createFromParcel(parcel: Parcel): User2 {
            val time = parcel.readLong()
            val id = parcel.readString()
            val username = parcel.readString()
            val userId = parcel.readString()
            val name = parcel.readString()
            val gender = parcel.readString()
            val relationshipStatus = parcel.readString()
            val color = parcel.readString()
            val age = parcel.readString()
            val country = parcel.readString()
            val phone = parcel.readString()
            val email = parcel.readString()
            val about = parcel.readString()
            // Any nonzero int reads as true, matching the 1/0 written for booleans.
            val online = parcel.readInt() != 0
            val status = parcel.readString()
            val appearance = parcel.readString()
            // The int read here is the presence marker written by writeToParcel, not a length: 0
            // means null, and any other value means a Photo record follows.
            val profileLength = parcel.readInt()
            val profile = if (profileLength == 0) null else Photo.CREATOR.createFromParcel(parcel)
            val coverLength = parcel.readInt()
            val cover = if(coverLength == 0) null else Photo.CREATOR.createFromParcel(parcel)
            val birth = parcel.readString()
            val createdAt = parcel.readString()
            val question = parcel.readString()
            val role = parcel.readString()
            val hasRoles = parcel.readInt()
            // Reads the size written after the marker and then exactly that many Rules records; a
            // marker of 0 skips the size entirely, because none was written.
            val roles = if (hasRoles == 0) null else {
                val rolesLength = parcel.readInt()
                ArrayList<Rules>(rolesLength).also { list ->
                    for (index in 0 until rolesLength) {
                        list.add(Rules.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val confirmed = parcel.readInt() != 0
            val gifts = parcel.readInt()
            val level = parcel.readInt()
            val spent = parcel.readString()
            val hasPosition = parcel.readInt() != 0
            val position = if (!hasPosition) null else parcel.readInt()
            val score = parcel.readFloat()
            val footprint = parcel.readInt()
            val friends = parcel.readInt()
            val friendRequests = parcel.readInt()
            val emails = parcel.readInt()
            val alerts = parcel.readInt()
            val friend = parcel.readInt() != 0
            val canRate = parcel.readInt() != 0
            val locked = parcel.readInt() != 0
            val pending = parcel.readInt() != 0
            val sentRequest = parcel.readInt() != 0
            val posts = parcel.readInt()
            val postCount = parcel.readInt()
            val balance = parcel.readDouble()
            val roomRole = parcel.readString()
            val userLength = parcel.readInt()
            // Recurses through CREATOR to read the nested user record that writeToParcel wrote
            // recursively.
            val user = if (userLength == 0) null else CREATOR.createFromParcel(parcel)
            // id, appearance and createdAt are non-null fields, so writeToParcel never writes null
            // for them and the !! assertions hold for parcels it produced. Arguments go in
            // constructor order, ending with roomRole and user.
            return User2(
                time, id!!, username, userId, name, gender, relationshipStatus, color, age, country, phone, email, about,
                online, status, appearance!!, profile, cover, birth, createdAt!!, question, role, roles, confirmed, gifts, level, spent, position,
                score, footprint, friends, friendRequests, emails, alerts, friend, canRate, locked, pending, sentRequest, posts,
                postCount, balance, roomRole, user
            )
        }

        /**
         * Parcelable.Creator requires this to allocate typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<User2?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<User2> = UserParcelCreator()
    }
}
