/*
 * Turns a stream of gift store states into a stream of each state's gifts list, one list per
 * upstream state. Each collect call collects the upstream again through a fresh collector.
 */
package explore.handlers

import app.leaderboard.GiftStoreItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GiftItemsFlow(
    private val upstream: Flow<GiftStoreState>
) : Flow<List<GiftStoreItem>> {

    override suspend fun collect(
        collector: FlowCollector<List<GiftStoreItem>>
    ) = upstream.collect(GiftItemsCollector(collector))

    class GiftItemsCollector(
        private val collector: FlowCollector<List<GiftStoreItem>>
    ) : FlowCollector<GiftStoreState> {

        override suspend fun emit(
            value: GiftStoreState
        ) = collector.emit(value.gifts)
    }
}
