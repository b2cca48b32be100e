/*
 * Calls the repository's accept for a code between onLoading(true) and onLoading(false), then
 * gives linker the returned string or the caught SmartError.
 */
package app.user.coroutines

import app.error.SmartError
import com.torbenex.live.features.user.viewmodel.UserViewModel

suspend inline fun accept(
    noinline onLoading: (Boolean) -> Unit,
    viewModel: UserViewModel,
    code: String,
    linker: (String?, SmartError?) -> Unit,
) {
    onLoading(true)
    var thankyou: String? = null
    var error: SmartError? = null

    try {
        thankyou = viewModel.userRepository.accept(code)
    } catch (err: SmartError) {
        error = err
    }

    onLoading(false)
    linker(thankyou, error)
}
