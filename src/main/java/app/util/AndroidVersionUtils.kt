package app.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.os.Build
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.model4.ActionStateItem
import kotlin.reflect.KClass

/**
 * The app's small static helpers, called from models and screens.
 */
object AndroidVersionUtils {

    private val imageSource = Regex("<img[^>]*?src\\s*=\\s*[\"']([^\"']*)[\"']")

    /** True on Android 13 (Tiramisu) and later, where media reads need their own permissions. */
    @JvmStatic
    fun isTiramisuOrMax(): Boolean = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU

    /** True on Android 10 (Q) and later, where apps write shared storage without the storage permission. */
    @JvmStatic
    fun isScopedStorage(): Boolean = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q

    /** True where the system photo picker (MediaStore.ACTION_PICK_IMAGES) can be opened. */
    @JvmStatic
    fun supportsPhotoPicker(): Boolean = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU

    /**
     * The picture at [uri] compressed in [format] and written as Base64 (no line breaks), or ""
     * when it cannot be read.
     */
    @JvmStatic
    fun compressToBase64(context: Context, uri: android.net.Uri, format: android.graphics.Bitmap.CompressFormat): String {
        val bitmap = context.contentResolver.openInputStream(uri)?.use { android.graphics.BitmapFactory.decodeStream(it) } ?: return ""
        val out = java.io.ByteArrayOutputStream()
        bitmap.compress(format, 90, out)
        return android.util.Base64.encodeToString(out.toByteArray(), android.util.Base64.NO_WRAP)
    }

    /**
     * The address in the src of the first <img .../> tag of a server text (notifications and
     * activities carry their picture that way), or null when the text holds no such tag.
     */
    @JvmStatic
    fun extractPhoto(text: String?): String? {
        if (text == null) return null
        return imageSource.find(text)?.groupValues?.get(1)
    }

    /** Turns off the over-scroll glow of [view] (a pager's inner list). */
    @JvmStatic
    fun disableOverscroll(view: View) {
        view.overScrollMode = View.OVER_SCROLL_NEVER
    }

    /** Detaches the adapter of [recyclerView], so the list keeps no rows once its screen is gone. */
    @JvmStatic
    fun release(recyclerView: RecyclerView) {
        recyclerView.adapter = null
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

    /**
     * A new fragment of [fragmentClass] with [task] as its "task" argument (screens read it from
     * there, as activities read the launcher's extra).
     */
    @JvmStatic
    fun newFragment(fragmentClass: KClass<out Fragment>, task: ActionStateItem<*, *, *, *, *>?): Fragment {
        val fragment = fragmentClass.java.getDeclaredConstructor().newInstance()
        fragment.arguments = Bundle().apply { putParcelable("task", task as Parcelable?) }
        return fragment
    }

    /** isTiramisuOrMax, under the name the upload screen calls. */
    @JvmStatic
    fun isTiramisuOrAbove(): Boolean = isTiramisuOrMax()

    /**
     * The users of [users] whose user name holds [query] (the text typed after "@"), ignoring
     * case, for the upload screen's mention list (posts/mention_users nests each user under
     * "user", as the list shows it).
     */
    @JvmStatic
    fun filterMentions(query: String, users: List<app.model3.User2>): ArrayList<app.model3.User2> =
        users.filterTo(ArrayList()) { it.user?.username?.contains(query, ignoreCase = true) == true }
}
