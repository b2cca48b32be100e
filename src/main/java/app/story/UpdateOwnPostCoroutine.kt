package app.story

import app.feed.Post
import com.torbenex.live.features.story.fragments.PostFragment

/**
 * Coroutine inserting a post at the top of the own-post list.
 */
internal object UpdateOwnPostCoroutine {
    suspend fun update(fragment: PostFragment, post: Post) {
        // Before my posts' first page is in, that page brings the new post (it would show twice).
        if (fragment.ownPostViewModel.pageCounter == 0) return
        // Read and write are separate steps, so a change made to ownPosts in between is
        // overwritten.
        val ownPosts = fragment.ownPostViewModel.state.read { it.ownPosts }
        val updated = ownPosts.toMutableList()
        updated.add(0, post)
        fragment.ownPostViewModel.state.update { it.copy(ownPosts = updated) }
    }
}
