/*
 * Turns a flow of PostState into a flow of its stories lists, which works like mapping. Each
 * collect subscribes to the upstream again, and every state emitted there is passed downstream.
 */
package app.story

import app.feed.Post
import app.search2.PostState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExpandedPostsFlow(
    private val upstream: Flow<PostState>
) : Flow<List<Post>> {

    override suspend fun collect(
        collector: FlowCollector<List<Post>>
    ) = upstream.collect(collector = ExpandedPostsCollector(collector))

    class ExpandedPostsCollector(
        private val collector: FlowCollector<List<Post>>
    ) : FlowCollector<PostState> {

        override suspend fun emit(value: PostState) = collector.emit(value = value.stories)
    }
}
