@file:JvmName("ViewExtensions")

package extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Shows the view when visible is true, removes it from the layout (GONE) otherwise. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Runs action with the view on each click. */
fun View.onClick(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}

/** Hides the soft keyboard if this view's window shows it. */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/** Focuses the view and opens the soft keyboard for it. */
fun View.showKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
