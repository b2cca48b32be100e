/*
 * Deletes one post through the view model's repository, then removes it from the public post list
 * held in the shared state store. Loading is reported true before the repository call and false
 * once the work ends or a SmartError is caught. The result callback then receives whatever
 * response and error were collected.
 */
package app.story.posts

import app.error.SmartError
import app.feed.Post
import app.remote.ApiResponse
import app.search2.PostState
import com.torbenex.live.features.story.viewmodel.PostsWithHashTagViewModel

class DeletePostJob(
    private val onLoadingChanged: (Boolean) -> Unit,
    private val viewModel: PostsWithHashTagViewModel,
    private val postId: String,
    private val onResult: (ApiResponse?, SmartError?) -> Unit
) {
    suspend fun run() {
        onLoadingChanged(true)
        var response: ApiResponse? = null
        var error: SmartError? = null
        try {
            response = viewModel.repository.deletePost(postId)
            val current: List<Post> = viewModel.stateStore.read(PostsSelector2)
            // Keeps every post whose id differs from postId, so an id not in the list leaves it
            // unchanged.
            val updated: List<Post> = current.filter { post -> post.id != postId }
            viewModel.stateStore.update { state ->
                val copyState: PostState = state.copy(
                    publicPosts = updated
                )
                copyState
            }
        } catch (e: SmartError) {
            error = e
        }
        // This line runs only when the block finishes or throws a SmartError, since other
        // exceptions escape before it.
        onLoadingChanged(false)
        onResult(response, error)
    }

    companion object {
        /**
         * Reads the public post list out of the post state.
         */
        private object PostsSelector2 : (PostState) -> List<Post> {
            override fun invoke(state: PostState): List<Post> {
                val posts: List<Post> = state.publicPosts
                return posts
            }
        }
    }
}
