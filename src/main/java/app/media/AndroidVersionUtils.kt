package app.media

/**
 * Formatting for the voice-message rows.
 */
object AndroidVersionUtils {

    /** A duration in milliseconds as minutes and seconds, for example 65000 as "01:05". */
    @JvmStatic
    fun formatDuration(millis: Long): String {
        val seconds = (millis / 1000).coerceAtLeast(0)
        return String.format("%02d:%02d", seconds / 60, seconds % 60)
    }
}
