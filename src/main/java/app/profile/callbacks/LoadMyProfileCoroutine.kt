package app.profile.callbacks

import app.error.SmartError
import app.model3.User2
import com.torbenex.live.features.profile.activity.ProfileViewModel
import app.activity.Activity2
import app.recent.ActivityItem
import app.user.coroutines.mapWith
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

suspend fun loadMyProfileCoroutine(
	viewModel: ProfileViewModel,
	userId: String
) {
	// A supervisor scope: each fetch's SmartError is caught at its await below, so one failing fetch
	// neither cancels the other nor escapes to the caller (a 401 reaches StateCollector, not a crash).
	supervisorScope {
		// Snapshot read before both fetches; fields changed elsewhere meanwhile are overwritten by
		// the copy.
		val st = viewModel.mutableProfile.value
		
		// Profile and activities are fetched in parallel
		val deferredUser = async {
			viewModel.repository
				.loadMyProfile()
		}
		
		val deferredActivities = async {
			viewModel.repository.recentActivities(userId)
		}
		
		var myProfile: User2? = null
		var recentActivities: List<Activity2>? = null
		
		try {
			myProfile = deferredUser.await()
		} catch (e: SmartError) {
			viewModel.postError(e)
		}
		
		try {
			recentActivities = deferredActivities.await()
		} catch (e: SmartError) {
			viewModel.postError(e)
		}
		
		val activityItems = recentActivities
			?.let {
				// Mapping runs on Dispatchers.Default, off the caller's dispatcher.
				withContext(Dispatchers.Default) {
					mapWith<List<ActivityItem>>(ProfileActivityItemsMapper(it, null))
				}
			}
		
		// A failed profile fetch writes null profileData; failed activities become an empty list.
		viewModel.mutableProfile.value = st.copy(
			profileData = myProfile,
			recentActivities = activityItems ?: listOf()
		)
	}
}
