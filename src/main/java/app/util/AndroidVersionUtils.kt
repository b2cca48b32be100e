package app.util

import android.os.Build
import android.content.Context

/**
 * The app's small static helpers, called from models and screens.
 */
object AndroidVersionUtils {

    private val imageSource = Regex("<img[^>]*?src\\s*=\\s*[\"']([^\"']*)[\"']")

    /**
     * The address in the src of the first <img .../> tag of a server text (notifications and
     * activities carry their picture that way), or null when the text holds no such tag.
     */
    @JvmStatic
    fun extractPhoto(text: String?): String? {
        if (text == null) return null
        return imageSource.find(text)?.groupValues?.get(1)
    }

    /**
     * Whether the system photo picker (MediaStore.ACTION_PICK_IMAGES) can be used: Android 13 and
     * later, where picking a photo needs no storage permission.
     */
    @JvmStatic
    fun isPhotoPickerAvailable(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    /**
     * The installed app's version name, as the package manager reports it.
     */
    @JvmStatic
    fun getVersionName(context: Context): String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName

    /**
     * A dimension resource in pixels.
     */
    @JvmStatic
    fun toPixels(context: Context, dimenRes: Int): Float = context.resources.getDimension(dimenRes)
}
