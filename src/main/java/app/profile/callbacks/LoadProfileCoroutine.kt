/*
 * Refreshes the current user's profile data in the view model; a SmartError goes to postError and
 * leaves the profile unchanged.
 */
package app.profile.callbacks

import app.error.SmartError
import com.torbenex.live.features.profile.activity.ProfileViewModel

suspend fun loadProfileCoroutine(
	viewModel: ProfileViewModel
) {
	val st = viewModel
		.mutableProfile.value
	
	try {
		val data = viewModel.repository
			.loadMyProfile()
		
		viewModel.mutableProfile.value = st.copy(
			profileData = data
		)
	} catch (e: SmartError) {
		viewModel.postError(e)
	}
}
