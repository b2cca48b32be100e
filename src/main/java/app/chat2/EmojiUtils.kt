package app.chat2

import com.torbenex.live.R

/**
 * Looks up the app's bundled sticker, flag and greeting resources by name.
 */
object EmojiUtils {

    /** Names of the bundled stickers; a message whose text is one of them shows the sticker. */
    @JvmField
    val stickers: Array<String> = emptyArray()

    /** The drawable named [name], or 0 when the app has none by that name. */
    @JvmStatic
    fun getResource(name: String?): Int {
        if (name.isNullOrEmpty()) return 0
        return try {
            R.drawable::class.java.getField(name).getInt(null)
        } catch (e: Exception) {
            0
        }
    }

    @JvmStatic
    fun getStickerResId(name: String?): Int = getResource(name)

    @JvmStatic
    fun getStickerResource(name: String?): Int = getResource(name)

    /** The flag drawable of a country, named after the country in lower case ("flag_<country>"). */
    @JvmStatic
    fun getFlagResource(country: String?): Int = getResource("flag_" + country.orEmpty().lowercase().replace(' ', '_'))

    /** Greeting text to its (label, raw animation); greetings without an entry play the default. */
    @JvmStatic
    fun emojiMap(): Map<String, Pair<String, Int>> = emptyMap()
}
