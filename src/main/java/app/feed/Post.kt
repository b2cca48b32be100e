/*
 * Holds one feed post, read from JSON by Gson and passed between Android components as a
 * Parcelable; the reaction helper picks the viewer's reaction type.
 */
package app.feed

import app.model3.OwnReaction
import app.model3.User2
import app.model4.ParcelableBase
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcelable code from the constructor properties, and SerializedName maps
 * the three reaction keys to JSON names.
 */
@Parcelize
data class Post(
    var id: String? = "",
    var content: String? = "",
    var contentExpanded: Boolean = false,

    var images: MutableList<FileAttachment>? = null,
    var user: User2? = null,
    var created_at: String? = "",
    var reacted_friend: String? = "",
    var votes_for: MutableList<Voter>? = null,
    var comments: MutableList<Comment>? = null,
    var likes: Int = 0,
    var comment_count: Int = 0,
    var pin: Boolean = false,
    var options: List<PollOption> = emptyList(),
    @SerializedName("reactions_count")
    var reactionCounts: Map<String, Int> = mutableMapOf(),
    @SerializedName("reaction_count")
    var reactionCount: Int = 0,
    @SerializedName("own_reaction")
    var ownReactions: OwnReaction? = null,
) : ParcelableBase()
{
    // Falls back to "like" when no reaction type is set.
    fun getOwnReaction(): String {
        // For example, a type of "love" gives "love", while a null ownReactions, or a type of ""
        // or "  ", gives "like".
        return if (ownReactions?.type.isNullOrBlank().not()) ownReactions?.type ?: "like" else "like"
    }

    /**
     * The result is typed Any, so callers must cast it back to Post.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any = super.clone()
}
