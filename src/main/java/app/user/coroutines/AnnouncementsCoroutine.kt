/*
 * Loads one page of announcements from the user repository, calls onLoading before and after the
 * request, and converts the response into AnnouncementItem values on the Default dispatcher.
 */
package app.user.coroutines

import app.announcement.AnnouncementItem
import app.error.SmartError
import com.torbenex.live.features.user.viewmodel.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun announcementsCoroutine(
    onLoading: (Boolean) -> Unit,
    viewModel: UserViewModel,
    pageIndex: Int,
    onResult: (List<AnnouncementItem>, SmartError?) -> Unit,
) {
    onLoading(true)
    var error: SmartError? = null
    val announcements = try {
        viewModel.repository.announcements(pageIndex)
    } catch (smartError: SmartError) {
        error = smartError
        null
    }
    onLoading(false)
    // onResult runs only after a successful fetch, so the error it receives is always null.
    if (announcements != null) {
        val items = withContext(Dispatchers.Default) {
            announcements.toAnnouncementItems()
        }
        onResult(items, error)
    }
}
