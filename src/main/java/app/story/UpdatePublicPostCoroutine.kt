package app.story

import app.feed.Post
import com.torbenex.live.features.story.fragments.PostFragment

/**
 * Coroutine inserting a post at the top of the public post list.
 */
internal object UpdatePublicPostCoroutine {
    suspend fun update(fragment: PostFragment, post: Post) {
        // Reading and updating are separate steps, so a concurrent change to publicPosts is lost.
        val publicPosts = fragment.postViewModel.state.read { it.publicPosts }
        val updated = publicPosts.toMutableList()
        updated.add(0, post)
        fragment.postViewModel.state.update { it.copy(publicPosts = updated) }
    }
}
