/*
 * Sorts gifts by credit, lowest first, and writes them back into the store. A ResetSearch mode
 * sorts the full gift list; any other mode sorts the searched gifts.
 */
package app.explore

import com.torbenex.live.features.explore.vm.ExploreViewModel
import app.leaderboard.GiftStoreItem
import explore.handlers.GiftStoreState
import explore.handlers.SearchIntent

suspend fun ExploreViewModel.orderByCreditAsc() {
    val isReset = store.read { it.mode } is SearchIntent.ResetSearch
    val gifts: List<GiftStoreItem>
    if (!isReset) {
        // compareValues puts null credits first, so credits 30, 10, 20 become 10, 20, 30.
        gifts = store.read { it.searchedGifts }.sortedWith(Comparator { o1, o2 -> compareValues(o1.item.credit, o2.item.credit) })
        store.update { GiftStoreState.copy(it, null, gifts, null, 5) }
    } else {
        gifts = store.read { it.gifts }.sortedWith(Comparator { o1, o2 -> compareValues(o1.item.credit, o2.item.credit) })
        store.update { GiftStoreState.copy(it, gifts, null, null, 6) }
    }
}
