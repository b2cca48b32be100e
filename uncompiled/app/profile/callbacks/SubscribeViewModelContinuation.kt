package app.profile.callbacks

import app.utils.AndroidVersionUtils
import com.torbenex.live.features.profile.activity.MyProfileActivity

suspend fun subscribeViewModel(activity: MyProfileActivity) {
    AndroidVersionUtils.repeatWithLifecycle(activity) {
        // Each run of the block collects with a fresh StateCollector.
        activity.viewModel.status.collect(StateCollector(activity))
    }
}
