/*
 * Feeds the profile ViewModel's load states into a new StateCollector for the activity, collecting
 * only while the activity is at least started.
 */
package app.profile.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.torbenex.live.features.profile.activity.MyProfileActivity
import com.torbenex.live.features.profile.activity.ProfileViewModel

suspend fun subscribeViewModel(activity: MyProfileActivity) {
    // Collection is cancelled when the activity falls below STARTED and restarted on return, so
    // this call suspends until the lifecycle is destroyed.
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        (activity.viewModel.value as ProfileViewModel).status.collect(StateCollector(activity))
    }
}
