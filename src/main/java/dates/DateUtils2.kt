package dates

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Date helpers for server timestamps such as "2024-05-01T10:15:30.000Z".
 */
object DateUtils2 {

    /**
     * Reads the timestamp as UTC and writes it with [pattern] in the device's zone and locale.
     * Text that does not parse is returned unchanged.
     */
    @JvmStatic
    fun formatDate(date: String, pattern: String): String {
        return try {
            val input = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            input.timeZone = TimeZone.getTimeZone("UTC")
            val parsed = input.parse(date) ?: return date
            SimpleDateFormat(pattern, Locale.getDefault()).format(parsed)
        } catch (e: Exception) {
            date
        }
    }
}

/** This UTC timestamp written with [pattern]; see [DateUtils2.formatDate]. */
fun String.formatDate(pattern: String): String = DateUtils2.formatDate(this, pattern)
