/*
 * Deletes a post through the repository, then filters it out of the cached public posts,
 * signalling progress through onLoading and the outcome through onComplete.
 */
package app.story.posts

import app.error.SmartError
import app.remote.ApiResponse
import com.torbenex.live.features.story.viewmodel.PostViewModel

suspend fun PostViewModel.deletePost(
    onLoading: (Boolean) -> Unit, postId: String, onComplete: (ApiResponse?, SmartError?) -> Unit
) {
    onLoading(true)
    var deleteResponse: ApiResponse? = null
    var deleteError: SmartError? = null
    try {
        deleteResponse = repository.deletePost(postId)
        // Drop the deleted post from the public posts list
        val remainingPosts = state.read { it.publicPosts }.filter { it.id != postId }
        state.update { it.copy(publicPosts = remainingPosts) }
    } catch (e: SmartError) {
        deleteError = e
    }
    // Reached after success or a caught SmartError; the list is filtered only when the deletion
    // call did not throw.
    onLoading(false)
    onComplete(deleteResponse, deleteError)
}
