/*
 * Reads the current search mode from the explore store through ModeFieldSelector and passes it to
 * result.
 */
package app.explore

import com.torbenex.live.features.explore.vm.ExploreViewModel
import explore.handlers.SearchIntent

suspend fun getMode(
    viewModel: ExploreViewModel,
    result: (SearchIntent) -> Unit
) {
    /*** Reading state vm ***/
    viewModel.store.read(ModeFieldSelector)
        .run { result.invoke(this) }
}
