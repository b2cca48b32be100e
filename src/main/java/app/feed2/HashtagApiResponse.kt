package app.feed2

import app.feed.Post

/**
 * Hashtag apiresponse Model.
 */
data class HashtagApiResponse(val name: String = "", var posts: List<Post>? = null)
