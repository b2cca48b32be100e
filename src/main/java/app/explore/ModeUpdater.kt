/*
 * Reducer that returns a copy of the store state carrying the given mode, applied by updateMode.
 */
package app.explore

import explore.handlers.GiftStoreState
import explore.handlers.SearchIntent

internal class ModeUpdater(
    private val mode: SearchIntent
) : (GiftStoreState) -> GiftStoreState {

    override fun invoke(state: GiftStoreState): GiftStoreState {
        return GiftStoreState.copy(state, null, null, mode, 3)
    }
}
