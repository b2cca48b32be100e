/*
 * Loads the next page of posts for the query and appends it to ownPosts, advancing pageCounter
 * only after the state update. Progress and failures go out on events4 as CommentState Loading and
 * Error events, and Loading(false) is sent on both paths.
 */
package app.story.posts

import app.comment.CommentState
import app.error.SmartError
import app.feed.Post
import app.search2.PostState
import com.torbenex.live.features.story.viewmodel.OwnPostViewModel

class LoadPostsCoroutine2(
    private val viewModel: OwnPostViewModel,
    private val query: String
) {
    suspend operator fun invoke() {
        viewModel.events4.send(CommentState.Loading(true))
        try {
            val result = viewModel.repository.loadPosts(viewModel.pageCounter, query)
            val posts = viewModel.state.read(SelectStatePostsList).toMutableList()
            // A null page keeps the current list, but the state is still rewritten and the counter
            // still advances.
            if (result != null) {
                posts.addAll(result)
            }
            viewModel.state.update(AppendPostsState(posts))
            viewModel.pageCounter++
        } catch (e: SmartError) {
            viewModel.events4.send(CommentState.Error(e))
        }
        viewModel.events4.send(CommentState.Loading(false))
    }

    private class AppendPostsState(private val posts: List<Post>) : (PostState) -> PostState {
        override fun invoke(state: PostState): PostState = state.copy(ownPosts = posts)
    }

    private object SelectStatePostsList : (PostState) -> List<Post> {
        override fun invoke(state: PostState): List<Post> {
            return state.ownPosts
        }
    }
}
