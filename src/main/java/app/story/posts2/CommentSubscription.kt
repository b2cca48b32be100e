/*
 * Collects reaction intents from the story view model and, for each emission carrying both
 * reactions and their counts, builds and shows a new reactions sheet.
 */
package app.story.posts2

import app.dialog.UserReactionsSheet
import com.torbenex.live.R
import com.torbenex.live.features.story.activity.CommentActivity

suspend fun CommentActivity.subscribeComments() {

    // collect suspends the calling coroutine until the intents flow completes.
    storyViewModel.intents.collect { reactions ->

        if (reactions.reactions.isNotEmpty() &&
            reactions.reactionCounts.isNotEmpty()
        ) {
            UserReactionsSheet(
                this,
                getString(R.string.title_story_react_sheet)
            ).showReactions(
                reactions.reactions,
                reactions.reactionCounts
            )
        }
    }
}
