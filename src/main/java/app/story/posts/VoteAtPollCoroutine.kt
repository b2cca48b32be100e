/*
 * Sends a poll vote to the repository, swaps the returned post into the own posts list where its
 * id equals pollId, and passes it to onResult.
 */
package app.story.posts

import app.comment.CommentState
import app.error.SmartError
import app.feed.Post
import com.torbenex.live.features.story.viewmodel.OwnPostViewModel

suspend fun OwnPostViewModel.voteAtPoll(
    pollId: String, optionIndex: Int, onResult: (Post?) -> Unit
) {
    var updatedPost: Post? = null
    try {
        updatedPost = repository.voteAtPoll(pollId, optionIndex)
    } catch (e: SmartError) {
        // A failed vote goes to events4 as an error, and onResult gets null.
        events4.send(CommentState.Error(e))
        return onResult(null)
    }

    if (updatedPost == null) return onResult(null)
    try {
        // Swap the voted post into the own posts list
        val ownPosts = state.read { it.ownPosts }
        val updatedPosts = ownPosts.map { if (it.id == pollId) updatedPost else it }
        state.update { it.copy(ownPosts = updatedPosts) }
    } catch (e: SmartError) {
        // A failed list update still hands the voted post to onResult.
        events4.send(CommentState.Error(e))
    }
    onResult(updatedPost)
}
