package app.chat

import android.view.View
import kotlinx.coroutines.delay

/**
 * Hides the others card layout after a four-second delay.
 */
internal suspend fun hideBridgeCardPlayed(fragment: ChatFragment) {
    // Cancelling the caller during this wait leaves the card visible.
    delay(4000)
    fragment.views.layoutOthersCard.visibility = View.GONE
}
