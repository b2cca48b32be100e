/*
 * Loads one page of transaction history, calls onLoading around the request, and converts the
 * records into TransactionItem values using the current user's numeric id.
 */
package app.user.coroutines

import app.error.SmartError
import app.files.toStringOrEmpty
import com.torbenex.live.features.user.viewmodel.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import transactions.TransactionItem

internal suspend fun transactionHistoryCoroutine(
    onLoading: (Boolean) -> Unit,
    viewModel: UserViewModel,
    pageIndex: Int,
    onResult: (List<TransactionItem>?, SmartError?) -> Unit,
) {
    onLoading(true)
    var error: SmartError? = null
    val transactionHistory = try {
        viewModel.repository.transactionHistory(pageIndex)
    } catch (smartError: SmartError) {
        error = smartError
        null
    }
    onLoading(false)
    // Stays null when the fetch fails, so onResult always runs once with either items or the
    // error.
    var items: List<TransactionItem>? = null
    if (transactionHistory != null) {
        // The user id is read only after a successful fetch, and the conversion takes it as an
        // Int.
        val userId = viewModel.userHolder.user?.id.toStringOrEmpty().toInt()
        items = withContext(Dispatchers.Default) {
            transactionHistory.toTransactionItems(userId)
        }
    }
    onResult(items, error)
}
