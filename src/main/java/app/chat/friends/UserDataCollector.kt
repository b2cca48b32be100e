/*
 * Keeps the friends screen in step with the profile view model. collectProfileData subscribes a
 * UserDataHandler to the profile flow. For each state that carries profile data, the handler wraps
 * the data in a UserItem and stores the resulting user on the fragment. It then refreshes the
 * adapter's header, alert level, banner and status rows and saves the user to preferences. States
 * with no profile data change nothing.
 */
package app.chat.friends

import app.chat.friends.FriendsFragment as HomeFragment
import app.users.list.UserItem
import com.torbenex.live.features.profile.activity.ProfileViewModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class UserDataCollector(private val fragment: HomeFragment) {

    class UserDataHandler(private val fragment: HomeFragment) : FlowCollector<ProfileViewModel.ProfileState> {
        override suspend fun emit(value: ProfileViewModel.ProfileState) {
            val profile = value.profileData
            if (profile != null) {
                val item = UserItem(profile)
                fragment.user = item.user

                Timber.d("processResult - ${fragment.user.appearance}")

                // Update adapter with new user data
                with(fragment.adapter) {
                    header.user = fragment.user
                    // Each row index is paired with the field set just before it, so only that row
                    // rebinds. If the adapter's row order changes, these numbers must change too.
                    fastAdapter.notifyItemChanged(0)

                    setAlertLevel(fragment.user.alerts)

                    banner.count = fragment.user.emails
                    fastAdapter.notifyItemChanged(2)

                    status.count = fragment.user.friend_requests
                    fastAdapter.notifyItemChanged(3)
                }

                fragment.prefs.putValue(fragment.user, "user")
            }
        }
    }

    suspend fun collectProfileData() {
        val dataHandler = UserDataHandler(fragment)
        fragment.profileViewModel.profile.collect(dataHandler)
    }
}
