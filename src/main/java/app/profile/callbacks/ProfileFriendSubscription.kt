/*
 * Forwards the profile view model's load status to ProfileFriendActivity while the activity is at
 * least STARTED, restarting collection each time it returns to that state.
 */
package app.profile.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.torbenex.live.features.profile.activity.ProfileFriendActivity
import com.torbenex.live.features.profile.activity.ProfileViewModel
import kotlinx.coroutines.CoroutineScope

class ProfileFriendSubscription(private val activity: ProfileFriendActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        scope: CoroutineScope
    ) : Unit = activity.repeatOnLifecycle(
        Lifecycle.State.STARTED, block = {

            activity.profileViewModel.status.collect { state ->

                if (state is ProfileViewModel.LoadState.LoadingState) {
                    // Loading states drive the progress display with a null first argument; error
                    // states pass their exception to showError2, and any other state is ignored.
                    activity.updateProgress(null, state.isLoading)
                } else if (state is ProfileViewModel.LoadState.LoadErrorState) {
                    activity.showError2(state.exception)
                }
            }
        }
    )
}
