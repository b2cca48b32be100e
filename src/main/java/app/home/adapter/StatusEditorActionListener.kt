/*
 * Handles the Done key on the status field: it saves a changed status to the holder's store and
 * reports it, then clears focus and hides the keyboard.
 */
package app.home.adapter

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.files.toStringOrEmpty

class StatusEditorActionListener(val holder: UserInfoItem.UserInfoViewHolder, private val listener: ((AppCompatEditText, String) -> Unit)) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val text = holder.binding.statusView.text.toStringOrEmpty()
            // The text is compared with the holder's user, so pressing Done on unchanged text
            // skips both the store write and the callback.
            if (text != holder.user.status) {
                val user = holder.store.user
                user?.status = text
                holder.store.putValue(user!!, "user")
                listener(holder.binding.statusView, text)
            }

            holder.binding.statusView.clearFocus()
            val inputMethodManager = holder.binding.statusView.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            inputMethodManager.hideSoftInputFromWindow(holder.binding.statusView.windowToken, 0)
            // True marks the action as handled; any other action returns false, so the editor's
            // default handling runs.
            return true
        }
        return false
    }

}
