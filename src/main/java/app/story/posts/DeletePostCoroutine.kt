/*
 * Deletes a post through the repository and then removes it from ownPosts in the view model state;
 * a caught SmartError is written into the state instead. Loading is signalled true before the call
 * and false after it, and onResult runs only when the repository returned a response.
 */
package app.story.posts

import app.error.SmartError
import app.feed.Post
import app.remote.ApiResponse
import app.search2.PostState
import com.torbenex.live.features.story.viewmodel.OwnPostViewModel

class DeletePostCoroutine(
    private val onLoading: (Boolean) -> Unit,
    private val viewModel: OwnPostViewModel,
    private val postId: String,
    private val onResult: (ApiResponse) -> Unit
) {
    suspend operator fun invoke() {
        onLoading(true)
        var result: ApiResponse? = null
        var error: SmartError? = null
        try {
            result = viewModel.repository.deletePost(postId)
            val posts = viewModel.state.read(SelectStatePosts)
            // Drops every post whose id matches, so an id not in the list leaves it unchanged;
            // skipped entirely when deletePost throws.
            viewModel.state.update(SetPostsState(posts.filterNot { it.id == postId }))
        } catch (e: SmartError) {
            error = e
        }
        error?.let {
            viewModel.state.update(SetDeleteErrorState(it))
        }
        onLoading(false)
        // Runs after onLoading(false), and not at all when the delete failed.
        result?.let(onResult)
    }

    private class SetPostsState(private val posts: List<Post>) :
        (PostState) -> PostState {
        override fun invoke(state: PostState): PostState = state.copy(ownPosts = posts)
    }

    private class SetDeleteErrorState(private val error: SmartError) :
        (PostState) -> PostState {
        override fun invoke(state: PostState): PostState = state.copy(error = error)
    }

    private object SelectStatePosts : (PostState) -> List<Post> {
        override fun invoke(state: PostState): List<Post> {
            return state.ownPosts
        }
    }
}
