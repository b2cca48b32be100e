/*
 * Shows progress on Loading events and an error on Error events. collectLatest cancels an
 * unfinished handler when a newer event arrives.
 */
package explore.handlers

import com.torbenex.live.features.explore.activity.GiftStoreActivity
import kotlinx.coroutines.flow.collectLatest

internal suspend fun GiftStoreActivity.subscribeViewModel() =
    viewModel.events2.collectLatest {
        // Other event types fall through unhandled.
        when (it) {
            is UiState.Loading -> updateProgress(null, it.isLoading)
            is UiState.Error -> showError(it.error)
        }
    }
