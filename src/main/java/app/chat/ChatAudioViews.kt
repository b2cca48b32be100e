package app.chat

import android.view.View

/** Makes the view visible (the voice-message rows' progress layouts). */
fun show(view: View) {
    view.visibility = View.VISIBLE
}
