/*
 * Passes the profile view model's load status on to the friends fragment. collectProfileStatus
 * subscribes a ProfileEventHandler to the status flow and suspends while collecting. The handler
 * sends error states to the auth-result handling with their exception, and sends loading states to
 * the loading indicator.
 */
package app.chat.friends

import app.chat.friends.FriendsFragment as HomeFragment
import com.torbenex.live.features.profile.activity.ProfileViewModel
import kotlinx.coroutines.flow.FlowCollector

class ProfileFlowCollector(private val fragment: HomeFragment) {

    class ProfileEventHandler(private val fragment: HomeFragment) : FlowCollector<ProfileViewModel.LoadState> {
        override suspend fun emit(value: ProfileViewModel.LoadState) {
            if (value is ProfileViewModel.LoadState.LoadErrorState) {
                HomeFragment.handleAuthResult(fragment, value.exception)
            }
            // This is a separate check, not an else branch. A state that is neither type is
            // dropped.
            if (value is ProfileViewModel.LoadState.LoadingState) {
                fragment.showLoading(null, value.isLoading)
            }
        }
    }

    suspend fun collectProfileStatus() {
        val eventHandler = ProfileEventHandler(fragment)
        fragment.profileViewModel.status.collect(eventHandler)
    }
}
