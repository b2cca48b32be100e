/*
 * Turns a stream of gift store states into a stream of each state's searchedGifts list, one list
 * per upstream state. Nothing runs until collect is called, and each collect call collects the
 * upstream again.
 */
package explore.handlers

import app.leaderboard.GiftStoreItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GiftBannersFlow(
    private val upstream: Flow<GiftStoreState>
) : Flow<List<GiftStoreItem>> {

    override suspend fun collect(
        collector: FlowCollector<List<GiftStoreItem>>
    ) = upstream.collect(GiftBannersCollector(collector))

    class GiftBannersCollector(
        private val collector: FlowCollector<List<GiftStoreItem>>
    ) : FlowCollector<GiftStoreState> {

        // Forwards only searchedGifts and drops the rest of the state.
        override suspend fun emit(
            value: GiftStoreState
        ) = collector.emit(value.searchedGifts)
    }
}
