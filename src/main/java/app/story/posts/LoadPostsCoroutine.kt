/*
 * Loads a page of public posts and appends it to those already in the view model's state,
 * reporting progress and errors on the errors channel. load reads the current list through
 * PostsSelector, adds the fetched posts, writes the list back with SetLoadedPostsState, then
 * increments label, which is what it passes to loadPosts.
 */
package app.story.posts

import app.comment.CommentState
import app.error.SmartError
import app.feed.Post
import app.search2.PostState
import com.torbenex.live.features.story.viewmodel.PostViewModel

internal object LoadPostsCoroutine {
    class SetLoadedPostsState(private val posts: List<Post>) : (PostState) -> PostState {
        override fun invoke(current: PostState): PostState {
            return current.copy(publicPosts = posts)
        }

    }

    object PostsSelector : (PostState) -> List<Post> {
        override fun invoke(state: PostState): List<Post> {
            return state.publicPosts
        }
    }

    suspend fun load(viewModel: PostViewModel, endpoint: String) {
        try {
            viewModel.errors.send(CommentState.Loading(true))
            val publicPostResponse = viewModel.repository.loadPosts(viewModel.label, endpoint)
            val posts = viewModel.state.read(PostsSelector).toMutableList()
            // A null response adds nothing, yet the list is still written back and label still
            // advances.
            publicPostResponse?.run(posts::addAll)
            viewModel.state.update(SetLoadedPostsState(posts))
            // Move on to the next page
            viewModel.label++
        } catch (e: SmartError) {
            viewModel.errors.send(CommentState.Error(e))
        }
        viewModel.errors.send(CommentState.Loading(false))
    }
}
