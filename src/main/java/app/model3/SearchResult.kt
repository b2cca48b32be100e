package app.model3

import app.feed.Post
import app.feed2.HashtagApiResponse

/**
 * The first page of a post search: people, the matching hashtag with its posts, and posts.
 */
data class SearchResult(
    @JvmField val people: PeopleResult,
    @JvmField val hashtags: HashtagApiResponse?,
    @JvmField val stories: PostsResult
)

data class PeopleResult(@JvmField val query: String, @JvmField val users: List<User2>)

data class PostsResult(@JvmField val query: String, @JvmField val posts: List<Post>)
