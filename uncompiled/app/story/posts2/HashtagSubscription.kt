package app.story.posts2

import app.comment.CommentEvent
import com.torbenex.live.features.story.activity.PostsWithHashtagActivity

suspend fun PostsWithHashtagActivity.subscribeHashtagState() {
    // Never returns until the event flow completes or the collecting coroutine is cancelled.
    viewModel.uiEvents.collect { event ->
        when (event) {
            is CommentEvent.Error -> showError(event.message)
            is CommentEvent.ShowProgress -> showProgress(null, event.isLoading)
        }
    }
}
