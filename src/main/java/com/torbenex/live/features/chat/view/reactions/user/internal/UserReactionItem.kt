package com.torbenex.live.features.chat.view.reactions.user.internal

import app.model3.OwnReaction
import app.model3.User2

/**
 * One row of a reactions list: a user and the reaction that user gave.
 */
data class UserReactionItem(
    val user: User2,
    val reaction: OwnReaction
)
