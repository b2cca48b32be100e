/*
 * Replaces the store's search mode with the given mode by applying ModeUpdater.
 */
package app.explore

import com.torbenex.live.features.explore.vm.ExploreViewModel
import explore.handlers.SearchIntent

suspend fun updateMode(
    mode: SearchIntent,
    viewModel: ExploreViewModel
) {
    /*** Update state vm ***/
    viewModel.store.update(ModeUpdater(mode))
}
