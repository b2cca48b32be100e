/*
 * Sorts gifts by item name in ascending order and writes them back to the store. In ResetSearch
 * mode the full gift list is sorted; in any other mode the searched list is sorted.
 */
package app.explore

import com.torbenex.live.features.explore.vm.ExploreViewModel
import explore.handlers.GiftStoreState
import explore.handlers.SearchIntent

suspend fun orderByNameAscCoroutine(viewModel: ExploreViewModel) {
    val mode = viewModel.store.read { it.mode }
    if (mode is SearchIntent.ResetSearch) {
        val allGifts = viewModel.store.read { it.gifts }
        // This is a stable sort into a new list, so names "b", "a" become "a", "b", and equal
        // names keep their order.
        val sortedGifts = allGifts.sortedWith(compareBy { it.item.name })
        viewModel.store.update {
            GiftStoreState.copy(it, sortedGifts, null, null, 6)
        }
    } else {
        val allGifts = viewModel.store.read { it.searchedGifts }
        val sortedGifts = allGifts.sortedWith(compareBy { it.item.name })
        viewModel.store.update {
            GiftStoreState.copy(it, null, sortedGifts, null, 5)
        }
    }
}
