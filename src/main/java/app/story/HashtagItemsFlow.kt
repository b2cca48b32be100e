/*
 * Adapts a PostState flow into a flow of its peoples lists. Each upstream emission is forwarded
 * one-for-one, and every collect subscribes to the upstream anew.
 */
package app.story

import app.model3.User2
import app.search2.PostState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HashtagItemsFlow(private val upstream: Flow<PostState>) : Flow<List<User2>> {

    override suspend fun collect(collector: FlowCollector<List<User2>>) =
        upstream.collect(HashtagItemsCollector(collector = collector))

    class HashtagItemsCollector(private val collector: FlowCollector<List<User2>>) :
        FlowCollector<PostState> {

        override suspend fun emit(value: PostState) = collector.emit(value = value.peoples)
    }
}
