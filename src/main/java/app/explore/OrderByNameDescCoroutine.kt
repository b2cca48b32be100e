/*
 * Sorts gifts by item name in descending order and writes them to the store. ResetSearch mode
 * sorts the full list; every other mode sorts the searched list.
 */
package app.explore

import com.torbenex.live.features.explore.vm.ExploreViewModel
import explore.handlers.GiftStoreState
import explore.handlers.SearchIntent

suspend fun orderByNameDescCoroutine(viewModel: ExploreViewModel) {
    val mode = viewModel.store.read { it.mode }
    if (mode is SearchIntent.ResetSearch) {
        val allGifts = viewModel.store.read { it.gifts }
        val sortedGifts = allGifts.sortedWith(compareByDescending { it.item.name })
        viewModel.store.update {
            GiftStoreState.copy(it, sortedGifts, null, null, 6)
        }
    } else {
        val allGifts = viewModel.store.read { it.searchedGifts }
        val sortedGifts = allGifts.sortedWith(compareByDescending { it.item.name })
        viewModel.store.update {
            // In this branch the sorted list goes into the third copy argument; the reset branch
            // puts it in the second.
            GiftStoreState.copy(it, null, sortedGifts, null, 5)
        }
    }
}
