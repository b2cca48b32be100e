/*
 * Selector that returns the mode field of a GiftStoreState, used by getMode.
 */
package app.explore

import explore.handlers.GiftStoreState
import explore.handlers.SearchIntent

internal object ModeFieldSelector : (GiftStoreState) -> SearchIntent {
    override fun invoke(state: GiftStoreState): SearchIntent {
        return state.mode
    }
}
