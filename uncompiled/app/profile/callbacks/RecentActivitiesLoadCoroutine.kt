package app.profile.callbacks

import app.error.SmartError
import com.torbenex.live.features.profile.activity.ProfileViewModel
import activity.ActivityItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun recentActivitiesLoadCoroutine(
	setLoading: (Boolean) -> Unit,
	viewModel: ProfileViewModel,
	userId: String,
	onComplete: (List<ActivityItem>?, SmartError?) -> Unit
) {
	setLoading(true)
	var activities: List<ActivityItem>? = null
	var smartError: SmartError? = null
	
	try {
		activities = viewModel.repository.recentActivities(userId)
	} catch (e: SmartError) {
		smartError = e
	}
	
	// Loading ends before mapping, so mapping runs with loading already off.
	setLoading(false)
	
	val activityItems = activities
		?.let {
			withContext(Dispatchers.Default) {
				ProfileActivityItemsMapper(it)
			}
		}
	
	// On success the error is null; on SmartError the list is null.
	onComplete(activityItems, smartError)
}
