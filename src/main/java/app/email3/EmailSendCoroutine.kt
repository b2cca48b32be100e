package app.email3

import app.error.SmartError
import app.remote.ApiResponse
import com.torbenex.live.features.email.viewmodel.EmailViewModel
import kotlinx.coroutines.CoroutineScope
import models.EmailRequest

/**
 * Sends one email for the compose screen (EmailRepository.sendEmail), launched on the view model's
 * scope: loading is switched on, the request sent, loading switched off, then onResult gets the
 * server's answer, or the SmartError the send failed with.
 */
class EmailSendCoroutine(
    private val onLoading: (Boolean) -> Unit,
    private val viewModel: EmailViewModel,
    private val request: EmailRequest,
    private val onResult: (ApiResponse?, SmartError?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        onLoading(true)
        var error: SmartError? = null
        val result = try {
            viewModel.repo.sendEmail(request)
        } catch (se: SmartError) {
            error = se
            null
        }
        onLoading(false)
        onResult(result, error)
    }
}
