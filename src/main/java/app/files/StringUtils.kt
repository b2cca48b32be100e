/*
 * Holds top-level string and display helpers, exposed to Java as the StringUtils class. They pull
 * a URL from text, strip a user's name from a sender label, parse HTML, hash with MD5, detect '@'
 * mentions, truncate, convert dp to pixels and title-case text. Each function stands alone, so
 * none depends on another's state or call order.
 */
@file:JvmName("StringUtils")

package app.files

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.util.DisplayMetrics
import android.util.Patterns
import androidx.core.text.HtmlCompat
import app.model3.User2
import java.security.MessageDigest
import java.util.regex.Pattern

fun extractUrl(text: String): String? {
    val words = text.split(" ")
    for (word in words) {
        if (Patterns.WEB_URL.matcher(word).find()) {
            if (!word.lowercase().contains("http://") && !word.lowercase().contains("https://")) {
                return "http://$word"
            } else {
                return if (!word.startsWith("http")) {
                    word.substring(word.indexOf("http", ignoreCase = true))
                } else {
                    word
                }
            }
        }
    }
    return null
}

fun buildSenderName(senderName: String, senderUser: User2?, userId: Int): String {
    // Keeps the part after the first ':', or the whole name if there is none. For "c:alice_bob"
    // with sender alice matching userId, "alice_" is removed, giving "bob".
    val senderName2 = senderName.substringAfter(":", senderName)
    val isSender = senderUser?.id?.toInt() == userId
    return senderName2.replace(
        if (isSender) "${senderUser?.username}_" else "_${senderUser?.username}", ""
    )
}

fun fromHtml(text: String?): Spanned {
    val source = text ?: ""
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_COMPACT)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(source)
    }
}

/**
 * The Editable form trims whitespace, while the CharSequence form keeps it as is.
 */
fun Editable?.toStringOrEmpty(): String = this?.trim()?.toString() ?: ""
fun CharSequence?.toStringOrEmpty(): String = this?.toString() ?: ""

fun containsWord(content: String, word: String): Boolean {
    // Matches only whole words, so "cat" is found in "the cat sat" but not in "concat".
    return Pattern.compile("\\b$word\\b").matcher(content).find()
}

fun String.md5Hex(): String {
    return try {
        MessageDigest.getInstance("md5")
            .digest(this.toByteArray())
            .joinToString("", transform = HexFormatter)
            .lowercase()
    } catch (e: Exception) {
        // Falls back to the string's hashCode in decimal if hashing throws.
        this.hashCode().toString()
    }
}

object HexFormatter : (Byte) -> CharSequence {
    override operator fun invoke(byte: Byte): String = "%02X".format(byte)
}

fun String.isMention(): Boolean = this.contains("@")

// Runs the callback when the last character of the text is '@'
fun String.onMentionOnly(stuff: () -> Unit) {
    // An empty string yields "null" here, which never equals "@".
    val lastChar = this.lastOrNull().toString()
    if (lastChar.isNotBlank()) {
        if (lastChar == "@") {
            stuff()
        }
    }
}

fun ellipsize(input: String?): String {
    val ellipsis = arrayOf("...")
    // Strings of 25 or more characters are cut to their first 25, followed by "...".
    return if (input!!.length >= 25) {
        val sb = StringBuilder(input.substring(0, 25))
        for (ellipse in ellipsis) {
            sb.append(ellipse)
        }
        sb.toString()
    } else {
        input
    }
}

fun dpToPx(context: Context, dp: Int): Int {
    val displayMetrics = context.resources.displayMetrics
    // Uses integer arithmetic against the 160 dpi baseline. For example, 10 dp at 480 dpi gives 30
    // px.
    return (dp * displayMetrics.densityDpi) / DisplayMetrics.DENSITY_DEFAULT
}

/**
 * Uppercases the first letter after each whitespace run and lowercases the rest, so "hELLO wORLD"
 * becomes "Hello World".
 */
fun toTitleCase(input: String): String {
    val titleCase = StringBuilder(input)
    var nextTitleCase = true
    for (i in 0 until titleCase.length) {
        val c = titleCase[i]
        if (Character.isWhitespace(c)) {
            nextTitleCase = true
        } else if (nextTitleCase) {
            titleCase.setCharAt(i, Character.toTitleCase(c))
            nextTitleCase = false
        } else {
            titleCase.setCharAt(i, Character.toLowerCase(c))
        }
    }
    return titleCase.toString()
}
