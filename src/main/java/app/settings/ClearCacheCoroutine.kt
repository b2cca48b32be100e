package app.settings

import com.torbenex.live.features.settings.SettingActivity
import app.files.FileUtilsKt.directorySize
import app.files.FileUtilsKt.formatSize
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

// Clears Glide's memory cache and the download cache, then clears Glide's disk cache off the main thread,
// recomputes the remaining cache size and shows it.
suspend fun ClearCacheCoroutine(activity: SettingActivity, activityContext: SettingActivity) {
    activity.updateProgress("Cleaning...", true)
    val glide = Glide.get(activityContext)
    // Glide requires clearMemory on the main thread, so it runs before switching to IO.
    glide.clearMemory()
    activity.downloadService.clearCache()
    var cacheSize = 0L
    // Glide's disk clearing must run off the main thread; the size is measured after clearing, so
    // it shows what remains.
    withContext(Dispatchers.IO) {
        val g = Glide.get(activityContext)
        g.clearDiskCache()
        val diskCacheDir = File(activityContext.cacheDir, "image_manager_disk_cache")
        cacheSize = directorySize(diskCacheDir) + activity.downloadService.getCacheSize()
    }
    SettingActivity.bindingOf(activity).cacheSize.text = formatSize(activityContext, cacheSize)
    activity.updateProgress(null, false)
}
