package testing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import java.io.File

/** My profile as users/profile answers it: [json] goes inside "profile". */
fun myProfileBody(json: String): String =
    """{"success":true,"friends":12,"profile":{"id":"1","username":"me",$json},"activities":[]}"""

/** Picks the menu item [id] of [activity], as a tap on the toolbar does. */
fun Activity.pickMenu(id: Int): Boolean = onOptionsItemSelected(RoboMenuItem(id))

/** The activity [activity] started last, or fails naming none. */
fun startedBy(activity: Activity): Intent = checkNotNull(shadowOf(activity).nextStartedActivity) { "nothing started" }

/** A small real JPEG in the app's cache, as a file uri (what the photo picker and the cropper hand back). */
fun jpegUri(name: String): Uri {
    val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
    file.outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    return Uri.fromFile(file)
}
