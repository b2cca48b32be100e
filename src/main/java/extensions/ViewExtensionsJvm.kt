@file:JvmName("ViewExtensions")

package extensions

import android.view.View

/** Shows the view when visible is true, removes it from the layout (GONE) otherwise. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Runs action with the view on each click. */
fun View.onClick(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}
