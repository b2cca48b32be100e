package story

/**
 * What a post query matches, and the type name the server's search_captions call takes.
 */
enum class PostType(val typeName: String) {
    POST_TYPE_CAPTION("caption"),
    POST_TYPE_HASHTAG("hashtag")
}
