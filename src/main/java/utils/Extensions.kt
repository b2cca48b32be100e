package utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView

/** Puts text on the clipboard under label and tells the user with message. */
fun Context.copyToClipboard(text: String?, label: String, message: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/** Detaches the list's adapter, so the adapter no longer holds the destroyed views. */
fun RecyclerView.clearAdapter() {
    adapter = null
}
