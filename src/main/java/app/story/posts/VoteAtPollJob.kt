/*
 * Records a poll vote for one post and swaps the returned post into the public post list in the
 * shared state. The list is read first, rebuilt, then written back through an update. Errors go to
 * the view model's error channel.
 */
package app.story.posts

import app.comment.CommentState
import app.error.SmartError
import app.feed.Post
import app.search2.PostState
import com.torbenex.live.features.story.viewmodel.PostViewModel

class VoteAtPollJob(
    private val viewModel: PostViewModel,
    private val postId: String,
    private val optionIndex: Int,
    private val onComplete: () -> Unit
) {
    suspend fun run() {
        try {
            val result: Post? = viewModel.repository.voteAtPoll(postId, optionIndex)
            // A null result leaves the state untouched.
            if (result != null) {
                val posts: List<Post> = viewModel.state.read(PostsSelector)
                val updated: List<Post> = posts.map { post ->
                    val updatedPost: Post = if (post.id == postId) result else post
                    updatedPost
                }
                // The update writes the list built from the earlier read, not from the state it is
                // given.
                viewModel.state.update { state ->
                    val copyState: PostState = state.copy(
                        publicPosts = updated
                    )
                    copyState
                }
            }
        } catch (e: SmartError) {
            viewModel.errors.send(CommentState.Error(e))
        }
        // Runs after success, a null result or a caught SmartError.
        onComplete()
    }

    companion object {
        private object PostsSelector : (PostState) -> List<Post> {
            override fun invoke(state: PostState): List<Post> {
                val posts: List<Post> = state.publicPosts
                return posts
            }
        }
    }
}
