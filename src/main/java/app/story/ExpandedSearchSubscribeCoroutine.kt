package app.story

import app.comment.CommentState
import com.torbenex.live.features.story.fragments.ExpandedSearchResultFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Coroutine subscribing to ViewModel events and reacting.
 *
 * Loading events toggle the fragment's loading indicator, error events are shown to the user.
 */
internal object ExpandedSearchSubscribeCoroutine {
    suspend fun subscribe(fragment: ExpandedSearchResultFragment) {
        // collectLatest cancels the unfinished handler for an older state when a newer one
        // arrives; states other than Loading and Error are ignored.
        fragment.searchViewModel.searchResults.collectLatest { state ->
            when (state) {
                is CommentState.Loading -> fragment.showLoading(null, state.isLoading)
                is CommentState.Error -> fragment.showError(state.error)
            }
        }
    }
}
