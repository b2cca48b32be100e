/*
 * Fetches a user's recent activities, maps them to ActivityItem values on Dispatchers.Default, and
 * gives onComplete either the items or the SmartError, with the other null.
 */
package app.profile.callbacks

import app.error.SmartError
import com.torbenex.live.features.profile.activity.ProfileViewModel
import app.activity.Activity2
import app.recent.ActivityItem
import app.user.coroutines.mapWith
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun recentActivitiesLoadCoroutine(
	setLoading: (Boolean) -> Unit,
	viewModel: ProfileViewModel,
	userId: String,
	onComplete: (List<ActivityItem>?, SmartError?) -> Unit
) {
	setLoading(true)
	var activities: List<Activity2>? = null
	var smartError: SmartError? = null
	
	try {
		activities = viewModel.repository.recentActivities(userId)
	} catch (e: SmartError) {
		smartError = e
	}
	
	// Loading is cleared before mapping, so the flag drops while items are still being built.
	setLoading(false)
	
	val activityItems = activities
		?.let {
			withContext(Dispatchers.Default) {
				mapWith<List<ActivityItem>>(ProfileActivityItemsMapper(it, null))
			}
		}
	
	onComplete(activityItems, smartError)
}
