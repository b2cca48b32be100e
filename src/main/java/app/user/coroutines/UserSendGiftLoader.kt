/*
 * Reads the same getUserGifts result as UserGiftLoader but maps the transactions to UserSendGift
 * entries on Dispatchers.IO, reporting them or a caught SmartError after the loading flag is
 * cleared.
 */
package app.user.coroutines

import app.error.SmartError
import app.giftsend.UserSendGift
import com.torbenex.live.features.user.viewmodel.UserViewModel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class UserSendGiftLoader(
    private val onLoadingChanged: (Boolean) -> Unit,
    private val viewModel: UserViewModel,
    private val userId: Int,
    private val cursor: String,
    private val onResult: (List<UserSendGift>?, SmartError?) -> Unit
) {

    suspend fun load() {
        onLoadingChanged(true)
        var data: List<*>? = null
        var error: SmartError? = null

        try {
            data = viewModel.userRepository.getUserGifts(userId, cursor)
        } catch (e: SmartError) {
            error = e
        }

        onLoadingChanged(false)

        val giftListItems = data?.let {
            // Unlike UserGiftLoader, the conversion gets no cursor; the unchecked cast checks no
            // element types.
            withContext(Dispatchers.IO) {
                (it as List<model.Transaction>).toGiftSendListItems()
            }
        }

        onResult(giftListItems, error)
    }
}
