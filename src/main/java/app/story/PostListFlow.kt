/*
 * Gives a flow of public post lists taken from each PostState emitted upstream. The wrapping
 * collector passes along publicPosts, and each collect starts a new upstream collection.
 */
package app.story

import app.feed.Post
import app.search2.PostState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PostListFlow(
    private val upstream: Flow<PostState>
) : Flow<List<Post>> {

    override suspend fun collect(
        collector: FlowCollector<List<Post>>
    ) = upstream.collect(collector = PostListCollector(collector))

    class PostListCollector(
        private val collector: FlowCollector<List<Post>>
    ) : FlowCollector<PostState> {

        override suspend fun emit(value: PostState) = collector.emit(value = value.publicPosts)
    }
}
