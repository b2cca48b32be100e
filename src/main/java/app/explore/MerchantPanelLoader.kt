package app.explore

import app.error.SmartError
import app.model3.MentorRequest
import com.torbenex.live.features.explore.vm.ExploreViewModel
import timber.log.Timber

suspend fun ExploreViewModel.merchantPanel(
    onLoading: (Boolean) -> Unit,
    onResult: (MentorRequest?, SmartError?) -> Unit
) {
    onLoading(true)
    var result: MentorRequest? = null
    var error: SmartError? = null
    try {
        result = repository.merchantPanel()
    } catch (e: SmartError) {
        error = e
        Timber.e(e)
    }
    onLoading(false)
    // Errors are only logged; the callback runs only when a panel was loaded
    result?.let {
        // error is always null here, since a result is only set when no SmartError was thrown.
        onResult(it, error)
    }
}
