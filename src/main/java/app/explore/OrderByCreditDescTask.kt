package app.explore

import com.torbenex.live.features.explore.vm.ExploreViewModel
import app.leaderboard.GiftStoreItem
import explore.handlers.GiftStoreState
import explore.handlers.SearchIntent

/**
 * Sorts gifts by credit, highest first, and writes them back into the store. A ResetSearch mode
 * sorts the full gift list; any other mode sorts the searched gifts.
 */
suspend fun ExploreViewModel.orderByCreditDesc() {
    val isReset = store.read { it.mode } is SearchIntent.ResetSearch
    val gifts: List<GiftStoreItem>
    if (!isReset) {
        // With the arguments swapped, null credits go last, so credits 30, 10, 20 become 30, 20,
        // 10.
        gifts = store.read { it.searchedGifts }.sortedWith(Comparator { o1, o2 -> compareValues(o2.item.credit, o1.item.credit) })
        store.update { GiftStoreState.copy(it, null, gifts, null, 5) }
    } else {
        gifts = store.read { it.gifts }.sortedWith(Comparator { o1, o2 -> compareValues(o2.item.credit, o1.item.credit) })
        store.update { GiftStoreState.copy(it, gifts, null, null, 6) }
    }
}
