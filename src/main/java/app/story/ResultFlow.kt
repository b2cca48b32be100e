/*
 * Projects each PostState from the upstream flow onto its tagsState, so collectors receive
 * HashtagApiResponse values. Emissions pass through in order, one for one, and each collect
 * subscribes to the upstream again.
 */
package app.story

import app.feed2.HashtagApiResponse
import app.search2.PostState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResultFlow(
    private val upstream: Flow<PostState>
) : Flow<HashtagApiResponse> {

    override suspend fun collect(
        collector: FlowCollector<HashtagApiResponse>
    ) = upstream.collect(collector = ResultCollector(collector = collector))

    class ResultCollector(
        private val collector: FlowCollector<HashtagApiResponse>
    ) : FlowCollector<PostState> {

        override suspend fun emit(value: PostState) = collector.emit(value = value.tagsState)
    }
}
