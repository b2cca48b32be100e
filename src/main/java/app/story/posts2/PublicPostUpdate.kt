package app.story.posts2

import app.feed.Post
import com.torbenex.live.features.story.activity.PostActivity

// Puts the post at the head of the public post list held in the view model state.
suspend fun PostActivity.updatePublicPost(post: Post) {
    // Copies the list rather than editing it, so the stored list never changes in place.
    val list = postViewModel.state
        .read { it.publicPosts }
        .toMutableList()
        .apply { add(0, post) }

    postViewModel.state.update { it.copy(publicPosts = list) }
}
