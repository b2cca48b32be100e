/*
 * One hashtag with its post count. Both fields are nullable, and the count defaults to zero.
 */
package app.hashtag

data class Hashtag(
    val name: String? = null,
    val postCount: Int? = 0
)
