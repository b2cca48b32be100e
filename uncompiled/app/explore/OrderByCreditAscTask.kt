package app.explore

import com.torbenex.live.features.explore.vm.ExploreViewModel
import explore.gifts.Gift
import explore.handlers.SearchIntent

suspend fun ExploreViewModel.orderByCreditAsc() {
    // ResetSearch mode sorts the full gift list; any other mode sorts only the search results.
    val isReset = store.read { it.mode } is SearchIntent.ResetSearch
    val gifts: List<Gift>
    if (!isReset) {
        // Stable sort, so equal credits keep their order.
        gifts = store.read { it.searchedGifts }.sortedWith(Comparator { o1, o2 -> compareValues(o1.item.credit, o2.item.credit) })
        store.update { it.copy(searchedGifts = gifts) }
    } else {
        gifts = store.read { it.gifts }.sortedWith(Comparator { o1, o2 -> compareValues(o1.item.credit, o2.item.credit) })
        store.update { it.copy(gifts = gifts) }
    }
}
