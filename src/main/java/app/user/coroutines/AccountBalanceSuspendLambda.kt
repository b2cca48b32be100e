/*
 * Fetches the wallet between onLoading(true) and onLoading(false), then gives linker either the
 * wallet or the caught SmartError, with the other left null.
 */
package app.user.coroutines

import app.error.SmartError
import app.model3.Wallet
import com.torbenex.live.features.user.viewmodel.UserViewModel

suspend inline fun accountBalance(
    noinline onLoading: (Boolean) -> Unit,
    viewModel: UserViewModel,
    linker: (Wallet?, SmartError?) -> Unit,
) {
    onLoading(true)
    var wallet: Wallet? = null
    var error: SmartError? = null

    try {
        wallet = viewModel.userRepository.accountBalance()
    } catch (err: SmartError) {
        error = err
    }

    onLoading(false)
    linker(wallet, error)
}
