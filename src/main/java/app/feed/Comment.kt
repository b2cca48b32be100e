/*
 * Holds a feed comment with its author, nested replies and the viewer's reaction, and converts it
 * to and from an Android Parcel. writeToParcel writes the fields in a fixed order and puts a 0/1
 * int before each nullable nested object. CREATOR.createFromParcel reads them back in that same
 * order, so the two methods must change together. Replies use the same scheme recursively, so a
 * whole reply tree travels in one parcel.
 */
package app.feed

import android.os.Parcel
import android.os.Parcelable
import app.model3.OwnReaction
import app.model3.User2
import app.model4.ParcelableBase
import com.google.gson.annotations.SerializedName

data class Comment(
	var id: String,
	@SerializedName("post_id") val storyId: String,
	var content: String?,
	var category: String? = null,
	var created_at: String?,
	var user: User2?,
	var replies: List<Comment>? = null,
	@SerializedName("parent_id") var parentId: String? = null,
	@SerializedName("own_reaction") var ownReactions: OwnReaction? = null,
	@SerializedName("reaction_count") var reactionCount: Int = 0
) : ParcelableBase() {

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(this.id)
		out.writeString(this.storyId)
		out.writeString(this.content)
		out.writeString(this.category)
		out.writeString(this.created_at)
		// A 0 means no user data follows; a 1 means the user's fields follow inline, and the
		// reader decodes them with User2.CREATOR.
		if (this.user == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			this.user!!.writeToParcel(out, flags)
		}
		if (this.replies == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			// Size first, then each reply written in place without a per-item flag
			out.writeInt(this.replies!!.size)
			for (reply in this.replies!!) {
				reply.writeToParcel(out, flags)
			}
		}
		// parentId comes after the whole replies block, so a reader must consume every nested
		// reply before it can reach this value.
		out.writeString(this.parentId)
		if (this.ownReactions == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			this.ownReactions!!.writeToParcel(out, flags)
		}
		out.writeInt(this.reactionCount)
	}

	override fun describeContents() = 0

	// Falls back to "like" when no reaction type is set
	val ownReaction: String
		get() {
			// isNullOrBlank is true on a null receiver, so a missing ownReactions, a null type and
			// a blank type all give "like".
			return if (ownReactions?.type.isNullOrBlank()) "like" else ownReactions?.type!!
		}

	@Throws(CloneNotSupportedException::class)
	public override fun clone(): Any {
		return super.clone()
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Comment> = object : Parcelable.Creator<Comment> {
			override fun createFromParcel(source: Parcel): Comment {
				// Arguments follow the write order; id and storyId are read with !!, so a parcel
				// holding null for either throws here.
				return Comment(
					source.readString()!!,
					source.readString()!!,
					source.readString(),
					source.readString(),
					source.readString(),
					if (source.readInt() == 0) null else User2.CREATOR.createFromParcel(source),
					if (source.readInt() == 0) null else {
						val size = source.readInt()
						val list = ArrayList<Comment>(size)
						repeat(size) {
							// Each reply is decoded by this same creator, so nesting recurses;
							// with size 2, two full comments are read before parentId.
							list.add(CREATOR.createFromParcel(source))
						}
						list
					},
					source.readString(),
					if (source.readInt() == 0) null else OwnReaction.CREATOR.createFromParcel(source),
					source.readInt()
				)
			}

			override fun newArray(size: Int): Array<Comment?> {
				return arrayOfNulls(size)
			}
		}
	}
}
