package app.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultCallback

/**
 * Hands a picture picked through the photo picker to the chat screen as a gallery result
 * (request 2001), which sends a GIF at once and opens the image editor for anything else.
 */
class ImagePickResultCallback(private val fragment: ChatFragment) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        if (result != null) {
            fragment.onActivityResult(2001, Activity.RESULT_OK, Intent().setData(result))
        }
    }
}
