/*
 * Reducer that sets the store's mode to SearchIntent.ResetSearch, which enterRegularMode applies
 * to leave search.
 */
package app.explore

import explore.handlers.GiftStoreState
import explore.handlers.SearchIntent

internal object RegularModeReducer : (GiftStoreState) -> GiftStoreState {
    override fun invoke(state: GiftStoreState): GiftStoreState {
        return GiftStoreState.copy(state, null, null, SearchIntent.ResetSearch.INSTANCE, 3)
    }
}
