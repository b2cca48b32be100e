package download

import android.content.Context
import app.error.SmartError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Downloads files such as voice messages into the app's cache, once per address: a file already
 * downloaded is handed back without a new request.
 */
class DownloadService(private val context: Context) {

    private val client = OkHttpClient()

    private val directory: File
        get() = File(context.cacheDir, "downloads").apply { mkdirs() }

    /**
     * The cached copy of [url], named after [name] and the address. Throws SmartError when the
     * address is missing or the download fails.
     */
    suspend fun downloadFile(name: String, mimeType: String, url: String?): File = withContext(Dispatchers.IO) {
        if (url.isNullOrEmpty()) throw SmartError("No file to download")
        val extension = if (mimeType == "audio/mpeg") ".mp3" else ""
        val file = File(directory, name + "-" + url.hashCode().toUInt() + extension)
        if (file.exists() && file.length() > 0) return@withContext file
        try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    throw SmartError("Download failed (" + response.code + ")", response.code)
                }
                file.outputStream().use { out -> body.byteStream().copyTo(out) }
            }
        } catch (e: java.io.IOException) {
            file.delete()
            throw SmartError(e.message, null, e)
        }
        file
    }

    /** Bytes taken by downloaded files. */
    fun getCacheSize(): Long = directory.walkTopDown().filter { it.isFile }.sumOf { it.length() }

    /** Deletes the downloaded files; the folder itself stays. */
    fun clearCache() {
        directory.listFiles()?.forEach { it.deleteRecursively() }
    }
}
