package app.model3

import app.feed.Post
import app.feed2.HashtagApiResponse

/**
 * The first page of a post search: people, the matching hashtag with its posts, and posts.
 */
data class SearchResult(
    val people: PeopleResult,
    val hashtags: HashtagApiResponse?,
    val stories: PostsResult
)

data class PeopleResult(val query: String, val users: List<User2>)

data class PostsResult(val query: String, val posts: List<Post>)
