/*
 * Gson-mapped reaction response that carries the list of user reactions and, from the
 * "reactions_count" JSON key, a count for each key, starting empty when absent.
 */
package app.feed2

import app.remote.ApiResponse
import com.google.gson.annotations.SerializedName
import com.torbenex.live.features.chat.view.reactions.user.internal.UserReactionItem

data class PostReactionsResponse(

    val reactions: List<UserReactionItem>,
    @SerializedName("reactions_count")
    var reactionCounts: MutableMap<String, Int> = mutableMapOf()
) : ApiResponse()
