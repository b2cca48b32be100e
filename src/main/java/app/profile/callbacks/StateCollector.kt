package app.profile.callbacks

import android.widget.Toast
import app.files.toStringOrEmpty
import navigation.ActivityLauncher
import com.torbenex.live.R
import com.torbenex.live.features.account.LoginActivity
import com.torbenex.live.features.profile.activity.MyProfileActivity
import com.torbenex.live.features.profile.activity.ProfileViewModel
import java.net.UnknownHostException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Recolector del Flow de estados del ViewModel:
 *   1. LoadingState: actualiza el progreso de la actividad
 *   2. LoadErrorState: muestra el mensaje de error (UnknownHostException → no_internet, resto → message)
 *   3. Si el error es unauthorized → cierra sesión y redirige al login
 */
class StateCollector(
    private val activity: MyProfileActivity
) : FlowCollector<ProfileViewModel.LoadState> {

    override suspend fun emit(value: ProfileViewModel.LoadState) {
        // States other than loading and load error are ignored.
        when (value) {
            is ProfileViewModel.LoadState.LoadingState -> {
                activity.updateProgress(null, value.isLoading)
            }
            is ProfileViewModel.LoadState.LoadErrorState -> {
                val ex = value.exception
                val messageError = (
                    if (ex.cause is UnknownHostException) {
                        activity.getString(R.string.message_no_internet)
                    } else {
                        ex.message
                    }
                ).toStringOrEmpty()
                // The toast appears before any logout, so an unauthorized session still shows its
                // message.
                Toast.makeText(activity, messageError, Toast.LENGTH_SHORT).show()

                // Unauthorized errors show the toast and end the session; other errors only show
                // the toast.
                if (ex.isUnauthorized()) {
                    // Sesión no autorizada: se cierra y se redirige al login
                    activity.pref.logout()
                    ActivityLauncher.launch(activity, LoginActivity::class, true)
                }
            }
            else -> Unit
        }
    }
}
