package app.story

import app.comment.CommentState
import com.torbenex.live.features.story.fragments.OwnPostFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Coroutine subscribing to ViewModel events and reacting.
 *
 * Loading events toggle the fragment's loading indicator, error events are shown to the user.
 */
internal object OwnPostSubscribeCoroutine {
    suspend fun subscribe(fragment: OwnPostFragment) {
        // A newer state cancels the unfinished handler of the older one; any state besides Loading
        // or Error is dropped.
        fragment.viewModel.eventFlow.collectLatest { state ->
            when (state) {
                is CommentState.Loading -> fragment.showLoading(null, state.isLoading)
                is CommentState.Error -> fragment.showError(state.error)
            }
        }
    }
}
