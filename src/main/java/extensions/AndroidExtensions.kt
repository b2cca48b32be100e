@file:JvmName("AndroidExtensions")

package extensions

import android.widget.TextView

/** The text of a field as a String. */
fun TextView.string(): String = text.toString()
