/*
 * Narrows an upstream flow of post states to a flow carrying just each state's public post list.
 */
package app.story.posts2

import app.feed.Post
import app.search2.PostState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class HashtagPostsFlow(
    private val upstream: Flow<PostState>
) {

    val flow: Flow<List<Post>> =
        upstream.map { state ->
            state.publicPosts
        }
}
