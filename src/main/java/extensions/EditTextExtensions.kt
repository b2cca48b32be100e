@file:JvmName("EditTextExtensions")

package extensions

import android.widget.EditText

/**
 * Puts text in the field with the cursor at its end; a field that already holds it is left alone,
 * so a row rebound while the user types keeps its cursor.
 */
fun EditText.setTextKeepingCursor(text: String?) {
    if (this.text.toString() == (text ?: "")) return
    setText(text)
    setSelection(length())
}
