/*
 * Submits a credit transfer with recipient, amount, note, PIN and an optional notify flag, calling
 * onLoading around the repository call.
 */
package app.user.coroutines

import app.error.SmartError
import app.model3.OtpMessage
import com.torbenex.live.features.user.viewmodel.UserViewModel

internal suspend fun transferCreditCoroutine(
    onLoading: (Boolean) -> Unit,
    viewModel: UserViewModel,
    recipientId: String,
    amount: Double,
    note: String,
    pin: String,
    notify: Boolean?,
    onResult: (OtpMessage?, SmartError?) -> Unit,
) {
    onLoading(true)
    var otpMessage: OtpMessage? = null
    var error: SmartError? = null
    try {
        otpMessage = viewModel.repository.transferCredit(
            recipientId,
            amount,
            note,
            pin,
            notify,
        )
    } catch (smartError: SmartError) {
        error = smartError
    }
    // Loading ends before onResult, which always runs once with the returned OtpMessage or, on
    // failure, a null message and the SmartError.
    onLoading(false)
    onResult(otpMessage, error)
}
