/*
 * Maps each upstream PostState to its searchState, so the result is a flow of SearchState that a
 * collector receives one value per upstream emission. Collection is cold, so every collect
 * restarts the upstream.
 */
package app.story

import app.search2.PostState
import app.search2.SearchState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoryItemFlow(
    private val upstream: Flow<PostState>
) : Flow<SearchState> {

    override suspend fun collect(
        collector: FlowCollector<SearchState>
    ) = upstream.collect(collector = StoryItemCollector(collector))

    class StoryItemCollector(
        private val collector: FlowCollector<SearchState>
    ) : FlowCollector<PostState> {

        override suspend fun emit(value: PostState) = collector.emit(value = value.searchState)
    }
}
