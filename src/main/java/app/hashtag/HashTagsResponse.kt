/*
 * Wraps an optional hashtag list as an ApiResponse payload.
 */
package app.hashtag

import app.remote.ApiResponse

data class HashTagsResponse(
    val hashtags: List<Hashtag>? = null
) : ApiResponse()
