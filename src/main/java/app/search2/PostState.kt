package app.search2

import app.error.SmartError
import app.feed.Post
import app.feed2.HashtagApiResponse
import app.model3.User2

/**
 * What the post screens show: the public feed, the user's own posts, the search and its
 * expanded ("see more") results, and the last delete error.
 */
data class PostState(
    val publicPosts: List<Post> = emptyList(),
    val ownPosts: List<Post> = emptyList(),
    val searchState: SearchState = SearchState(),
    val tagsState: HashtagApiResponse = HashtagApiResponse(),
    val peoples: List<User2> = emptyList(),
    val error: SmartError? = null,
    val stories: List<Post> = emptyList()
)
