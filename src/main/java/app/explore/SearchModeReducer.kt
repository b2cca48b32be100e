/*
 * Reducer that sets the mode to a SearchRequest for the keyword with its second argument false,
 * which enterSearchMode applies.
 */
package app.explore

import explore.handlers.GiftStoreState
import explore.handlers.SearchIntent

internal class SearchModeReducer(
    private val keyword: String
) : (GiftStoreState) -> GiftStoreState {
    override fun invoke(state: GiftStoreState): GiftStoreState {
        return GiftStoreState.copy(state, null, null, SearchIntent.SearchRequest(keyword, false), 3)
    }
}
