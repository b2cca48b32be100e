/*
 * Calls the repository's accept for fid and reports either its result or the SmartError through
 * onComplete, clearing loading before either callback.
 */
package app.profile.callbacks

import app.error.SmartError
import com.torbenex.live.features.profile.activity.ProfileViewModel

suspend fun profileAcceptCoroutine(
	setLoading: (Boolean) -> Unit,
	viewModel: ProfileViewModel,
	fid: String,
	onComplete: (String?, SmartError?) -> Unit
) {
	setLoading(true)
	val res = try {
		viewModel.repository
			.accept(fid)
	} catch (e: SmartError) {
		setLoading(false)
		onComplete(null, e)
		return
	}
	
	setLoading(false)
	onComplete(res, null)
}
