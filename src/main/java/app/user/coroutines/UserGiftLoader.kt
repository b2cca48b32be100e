/*
 * Fetches a user's gift transactions starting at cursor, clears the loading flag, then turns them
 * into GiftMessageItem entries on Dispatchers.IO before calling onResult with the list or a caught
 * SmartError.
 */
package app.user.coroutines

import app.error.SmartError
import app.gift2.GiftMessageItem
import com.torbenex.live.features.user.viewmodel.UserViewModel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class UserGiftLoader(
    private val onLoadingChanged: (Boolean) -> Unit,
    private val viewModel: UserViewModel,
    private val userId: Int,
    private val cursor: String,
    private val onResult: (List<GiftMessageItem>?, SmartError?) -> Unit
) {
    suspend fun load() {
        onLoadingChanged(true)
        var giftListItems: List<*>? = null
        var error: SmartError? = null

        try {
            giftListItems = viewModel.userRepository.getUserGifts(userId, cursor)
        } catch (e: SmartError) {
            error = e
        }

        onLoadingChanged(false)

        val gifts = giftListItems?.let {
            // The unchecked cast tests no element types; cursor is also passed to the conversion.
            withContext(Dispatchers.IO) {
                (it as List<model.Transaction>).toGiftListItems(cursor)
            }
        }

        onResult(gifts, error)
    }
}
