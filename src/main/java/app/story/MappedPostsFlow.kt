package app.story

import app.feed.Post
import app.search2.PostState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A Flow that maps each emitted [PostState] to its list of own posts.
 */
class MappedPostsFlow(
    private val upstream: Flow<PostState>,
) : Flow<List<Post>> {
    override suspend fun collect(collector: FlowCollector<List<Post>>) {
        upstream.collect(object : FlowCollector<PostState> {
            override suspend fun emit(value: PostState) {
                // Emits once per upstream state, even when ownPosts is unchanged; nothing is
                // deduplicated or buffered here.
                collector.emit(value.ownPosts)
            }
        })
    }
}
