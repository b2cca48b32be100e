/*
 * Changes the password through the repository, signalling loading before and after, and returns
 * the response or caught SmartError via onResult.
 */
package account2

import app.error.SmartError
import com.torbenex.live.features.account.vm.AccountViewModel

suspend fun AccountViewModel.updatePassword(
    oldPassword: String,
    newPassword: String,
    confirmPassword: String,
    onLoading: (Boolean) -> Unit,
    onResult: (value: String?, error: SmartError?) -> Unit
) {
    var throwable: SmartError? = null
    onLoading(true)
    val response = try {
        // All three passwords go to the repository as given; no matching check is made here.
        repo.updatePassword(oldPassword, newPassword, confirmPassword)
    } catch (err: SmartError) {
        throwable = err
        null
    }
    onLoading(false)
    onResult(response, throwable)
}
