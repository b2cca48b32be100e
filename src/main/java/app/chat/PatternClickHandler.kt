package app.chat

import android.content.Context

/**
 * Clicks on the patterns marked in a chat text row.
 */
class PatternClickHandler {
    companion object {
        /**
         * A mention ("@name") was clicked: opens that user's profile, or the own profile when it
         * names the current user ([currentUsername], null when nobody is logged in).
         */
        fun onPatternClick(context: Context, currentUsername: String?, pattern: String) {
            ChatAdapter.openUserProfile(context, currentUsername.orEmpty(), pattern.removePrefix("@"))
        }
    }
}
