package app.misc

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import java.io.File

/**
 * Shows an image that was just saved: the progress bar goes away and the image view shows the file.
 * kind is the shrinker's case number of the call site (2: a downloaded chat image).
 */
class ImageResultRunnable(
    private val progressBar: ProgressBar,
    private val imageView: ImageView,
    private val imageFile: File,
    private val kind: Int
) : Runnable {

    override fun run() {
        progressBar.visibility = View.GONE
        imageView.setImageURI(Uri.fromFile(imageFile))
        imageView.visibility = View.VISIBLE
    }
}
