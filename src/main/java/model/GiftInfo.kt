package model

/**
 * The gift a chat message carries in its parse_text (JSON): the text shown for it and its icon.
 */
data class GiftInfo(
    val text: String,
    val iconUrl: String? = null,
)
