package app.chat.friends

import app.logging.Logger
import app.users.list.UserItem
import com.torbenex.live.features.profile.activity.ProfileViewModel
import kotlinx.coroutines.flow.FlowCollector

class UserDataCollector(private val fragment: HomeFragment) {

    class UserDataHandler(private val fragment: HomeFragment) : FlowCollector<ProfileViewModel.ProfileState> {
        override suspend fun emit(value: ProfileViewModel.ProfileState) {
            val profile = value.profileData
            // States without profile data are skipped, leaving the adapter and the stored user
            // unchanged.
            if (profile != null) {
                val item = UserItem(profile)
                fragment.user = item.user

                Logger.Log2.log("processResult - ${fragment.user.appearance}")

                // Update adapter with new user data
                with(fragment.adapter) {
                    info.user = fragment.user
                    fastAdapter.r(0)

                    setAlertLevel(fragment.user.alerts)

                    email.count = fragment.user.emails
                    fastAdapter.r(2)

                    friends.count = fragment.user.friend_requests
                    fastAdapter.r(3)
                }

                // The user is saved under the "user" key only after the adapter fields are
                // updated.
                fragment.getPrefs().storage.put(fragment.user, "user")
            }
        }
    }

    /**
     * Suspends for as long as profile keeps emitting.
     */
    suspend fun collectProfileData() {
        val dataHandler = UserDataHandler(fragment)
        fragment.profileViewModel.profile.collect(dataHandler)
    }
}
