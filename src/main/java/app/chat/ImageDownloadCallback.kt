/*
 * Handles an OkHttp image download. It decodes the response body into a bitmap, writes it as a
 * full-quality JPEG named after fileName in the app's files directory, and then posts a success
 * runnable to the main thread. Any failure in decoding or writing, or in the request itself, posts
 * DelegatingRunnable with the progress bar and view instead.
 */
package app.chat

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import app.misc.ImageResultRunnable
import app.fragment.DelegatingRunnable
import com.torbenex.live.features.custom.RoundedCornerImageView
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ImageDownloadCallback(
    private val view: View,
    private val fileName: String,
    private val progressBar: ProgressBar,
    private val imageView: RoundedCornerImageView
) : Callback {

    override fun onResponse(call: Call, response: Response) {
        try {
            val body = response.body
            // decodeStream returns null for an undecodable or missing body. The compress call
            // below then throws, and the outer catch handles it.
            val bitmap = BitmapFactory.decodeStream(body?.source()?.inputStream())
            val dir = view.context.filesDir
            val imageFile = File(dir, "$fileName.jpg")
            val fos = FileOutputStream(imageFile)
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()
            } catch (e: Exception) {
                fos.close()
                imageFile.delete()
                throw e
            }
            Handler(Looper.getMainLooper())
                .post(ImageResultRunnable(progressBar, imageView, imageFile, 2))
        } catch (e: Exception) {
            Handler(Looper.getMainLooper())
                .post(DelegatingRunnable(7, progressBar, view))
        } finally {
            // Runs on both paths, so the response is released whether the save succeeded or
            // failed.
            response.close()
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        Handler(Looper.getMainLooper())
            .post(DelegatingRunnable(7, progressBar, view))
    }
}
