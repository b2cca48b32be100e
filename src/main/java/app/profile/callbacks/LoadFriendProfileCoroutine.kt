/*
 * Fetches a friend's profile into the view model's profile state, raising the loading flag around
 * the call and routing a SmartError to postError.
 */
package app.profile.callbacks

import app.error.SmartError
import com.torbenex.live.features.profile.activity.ProfileViewModel

suspend fun loadFriendProfileCoroutine(
	viewModel: ProfileViewModel,
	userId: String
) {
	val st = viewModel.profile.value
	
	viewModel.mutableStatus.value =
		ProfileViewModel.LoadState.LoadingState(true)
	
	try {
		val user = viewModel
			.repository.loadFriendProfile(userId)
		
		viewModel.mutableProfile.value = st.copy(
			profileData = user
		)
	} catch (e: SmartError) {
		viewModel.postError(e)
	}
	
	// Runs after success or a caught SmartError.
	viewModel.mutableStatus.value =
		ProfileViewModel.LoadState.LoadingState(false)
}
