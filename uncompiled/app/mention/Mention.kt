package app.mention

/**
 * reactionType is read from the react_type field and defaults to null.
 */
data class Mention(
    val text: String,
    val title: String,
    val created_at: String,
    @lb.b_2("react_type") val reactionType: String? = null
)
