@file:JvmName("ClickExtensions")

package app.ext

import android.view.View

/** Runs action with the view on each click. */
fun View.setClickListener(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}
