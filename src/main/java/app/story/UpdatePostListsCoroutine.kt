package app.story

import app.feed.Post
import com.torbenex.live.features.story.fragments.PostFragment

/**
 * Coroutine replacing the public post with the same id by the given post.
 */
internal object UpdatePostListsCoroutine {
    suspend fun update(fragment: PostFragment, post: Post) {
        fragment.postViewModel.state.update { state ->
            val publicPosts = state.publicPosts.map {
                // Matched by id only; no match leaves the list unchanged, and every duplicate id
                // is replaced.
                if (it.id == post.id) post else it
            }
            state.copy(publicPosts = publicPosts)
        }
    }
}
