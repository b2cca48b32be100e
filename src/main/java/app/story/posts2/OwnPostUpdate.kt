package app.story.posts2

import app.feed.Post
import com.torbenex.live.features.story.activity.PostActivity

// Puts the post at the head of the own post list held in the view model state.
suspend fun PostActivity.updateOwnPost(post: Post) {
    // Before my posts' first page is in, that page brings the new post (it would show twice).
    if (ownPostViewModel.pageCounter == 0) return
    // Copies the list rather than editing it, so the stored list never changes in place.
    val list = ownPostViewModel.state
        .read { it.ownPosts }
        .toMutableList()
        .apply { add(0, post) }

    ownPostViewModel.state.update { it.copy(ownPosts = list) }
}
