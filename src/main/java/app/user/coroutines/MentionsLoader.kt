package app.user.coroutines

import app.error.SmartError
import app.mention2.MentionUserViewHolder
import com.torbenex.live.features.user.viewmodel.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Load mentions
 *
 * @param onLoading callback notified when loading starts and when it is finished
 * @param viewModel {@link UserViewModel}
 * @param onMentions receives the mention items or the error
 */
suspend fun mentionsLoader(
    onLoading: (loading: Boolean) -> Unit,
    viewModel: UserViewModel,
    onMentions: (mentions: List<MentionUserViewHolder>?, error: SmartError?) -> Unit
) {
    // A non-SmartError exception propagates and skips onLoading(false).
    onLoading(true)
    var smartError: SmartError? = null
    val response = try {
        val mentions = viewModel.repository.mentions()
        mentions
    } catch (err: SmartError) {
        smartError = err
        null
    }
    // Loading ends before the mapping below, so onLoading(false) precedes onMentions.
    onLoading(false)
    // Items are only mapped off the caller's context when there is something to map
    val mentionsItems = response?.mentions?.let { mentions ->
        withContext(Dispatchers.Default) {
            mentions.toMentionsItems()
        }
    }
    // Both arguments are null when the response or its mentions list is null without an error.
    onMentions(mentionsItems, smartError)
}
