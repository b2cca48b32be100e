package app.chat

import android.net.Uri
import androidx.core.view.OnReceiveContentListener
import androidx.core.view.ViewCompat
import com.torbenex.live.R
import com.vanniktech.emoji.EmojiEditText

/** Told when the keyboard commits a picture (a sticker, a GIF) into the chat input. */
fun interface ImageInputCallback {
    /** Returns whether the picture was taken. */
    fun onImageInput(uri: Uri): Boolean
}

/** Pictures the keyboard commits into this input go to the callback; text is typed as usual. */
var EmojiEditText.imageCallback: ImageInputCallback?
    get() = getTag(R.id.chat_input_image_callback) as? ImageInputCallback
    set(callback) {
        setTag(R.id.chat_input_image_callback, callback)
        if (callback == null) {
            ViewCompat.setOnReceiveContentListener(this, null, null)
            return
        }
        ViewCompat.setOnReceiveContentListener(this, arrayOf("image/*"), OnReceiveContentListener { _, payload ->
            val split = payload.partition { it.uri != null }
            val pictures = split.first
            if (pictures != null) {
                val clip = pictures.clip
                for (i in 0 until clip.itemCount) clip.getItemAt(i).uri?.let { callback.onImageInput(it) }
            }
            split.second
        })
    }
