/*
 * Sends a friend invitation through the repository, toggling onLoading around the call and handing
 * onResult either the returned value or the caught SmartError.
 */
package account2

import app.error.SmartError
import com.torbenex.live.features.account.vm.AccountViewModel

suspend fun AccountViewModel.inviteUser(
    friendFone: String,
    password: String,
    onLoading: (Boolean) -> Unit,
    onResult: (value: String?, error: SmartError?) -> Unit
) {
    var throwable: SmartError? = null
    onLoading(true)
    val user = try {
        repo.referFriend(friendFone, password)
    } catch (err: SmartError) {
        // Only SmartError is caught; onResult then gets null with the error.
        throwable = err
        null
    }
    onLoading(false)
    onResult(user, throwable)
}
