package app.story

import app.search2.HashtagState
import app.search2.PostState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each upstream PostState as its tagsState, once per upstream value, with no filtering or
 * deduplication.
 */
class ResultFlow(
    private val upstream: Flow<PostState>
) : Flow<HashtagState> {

    override suspend fun collect(
        collector: FlowCollector<HashtagState>
    ) = upstream.collect(collector = ResultCollector(collector = collector))

    class ResultCollector(
        private val collector: FlowCollector<HashtagState>
    ) : FlowCollector<PostState> {

        override suspend fun emit(value: PostState) = collector.emit(value = value.tagsState)
    }
}
