/*
 * Switches the explore store back to regular mode via RegularModeReducer.
 */
package app.explore

import com.torbenex.live.features.explore.vm.ExploreViewModel

suspend fun enterRegularMode(viewModel: ExploreViewModel) {
    /*** Update state vm ***/
    viewModel.store.update(RegularModeReducer)
}
