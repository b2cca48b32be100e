/*
 * Puts the explore store into search mode for the given keyword through SearchModeReducer.
 */
package app.explore

import com.torbenex.live.features.explore.vm.ExploreViewModel

suspend fun enterSearchMode(
    viewModel: ExploreViewModel,
    keyword: String
) {
    /*** Update state vm ***/
    viewModel.store.update(SearchModeReducer(keyword))
}
