package app.user.coroutines

import app.error.SmartError
import app.model3.Announcement
import com.torbenex.live.features.user.viewmodel.UserViewModel

suspend inline fun announcement(
    noinline onLoading: (Boolean) -> Unit,
    viewModel: UserViewModel,
    slug: String,
    linker: (Announcement?, SmartError?) -> Unit,
) {
    onLoading(true)
    var ad: Announcement? = null
    var error: SmartError? = null

    try {
        ad = viewModel.userRepository.announcement(slug)
    } catch (err: SmartError) {
        error = err
    }

    onLoading(false)

    // The linker runs with a loaded announcement, or with the SmartError that the load ended in.
    if (ad != null) {
        linker(ad, error)
    }
    if (error != null) linker(null, error)
}
