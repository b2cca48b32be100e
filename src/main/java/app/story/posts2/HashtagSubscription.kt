package app.story.posts2

import app.comment.CommentState
import com.torbenex.live.features.story.activity.PostsWithHashtagActivity

suspend fun PostsWithHashtagActivity.subscribeHashtagState() {
    // Never returns until the event flow completes or the collecting coroutine is cancelled.
    viewModel.eventFlow.collect { event ->
        // A load that ends stops the pull-to-refresh spinner, also when it changed no post.
        if (event is CommentState.Loading && !event.isLoading) binding.swipeRefreshLayout.isRefreshing = false
        when (event) {
            is CommentState.Error -> showError(event.error)
            is CommentState.Loading -> updateProgress(null, event.isLoading)
        }
    }
}
