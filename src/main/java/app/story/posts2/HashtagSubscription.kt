package app.story.posts2

import app.comment.CommentState
import com.torbenex.live.features.story.activity.PostsWithHashtagActivity

suspend fun PostsWithHashtagActivity.subscribeHashtagState() {
    // Never returns until the event flow completes or the collecting coroutine is cancelled.
    viewModel.eventFlow.collect { event ->
        when (event) {
            is CommentState.Error -> showError(event.error)
            is CommentState.Loading -> updateProgress(null, event.isLoading)
        }
    }
}
