package app.chatroom2

import android.view.View
import app.error.DebouncedClickListener

/** Runs action on a click, letting one click through per second (app.error.DebouncedClickListener). */
fun View.setDebouncedClickListener(action: () -> Unit) {
    setOnClickListener(DebouncedClickListener { action() })
}
