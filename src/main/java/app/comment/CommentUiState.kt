package app.comment

import app.feed.Comment
import app.feed.Post
import app.model3.User2
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

/**
 * State of the comments screen: the post, its comments, the users that can be mentioned, the
 * post's loading result and whether the input sends a comment or a reply.
 */
data class CommentUiState(
    val post: Post = Post(),
    var comments: List<Comment> = emptyList(),
    val users: List<User2> = emptyList(),
    val asyncData: Async<Post> = Uninitialized,
    @JvmField
    val reactions: ReactionsUiState = ReactionsUiState.ErrorState()
) : MavericksState {
    /** The send mode; reactions is also a field for the Java readers. */
    fun getReactions(): ReactionsUiState = reactions

    /** The post whose comments these are, under the name the Java reaction handlers read it by. */
    @JvmField
    val comment: Post = post
}
