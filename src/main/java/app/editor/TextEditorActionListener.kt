/*
 * Commits the photo editor's text input when the IME reports Done. If a text view is selected, its
 * text is replaced; otherwise a new AutofitTextView takes the input's text and colour, is centred
 * in the container and is wired to touch callbacks. Afterwards the soft keyboard is hidden if the
 * activity has a focused view, and the input is made invisible. editor.context must be an Activity
 * or the cast throws.
 */
package app.editor

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.TextView

import com.example.sisimageeditor.customviews.AutofitTextView
import com.example.sisimageeditor.customviews.PhotoEditorView
import com.torbenex.live.R

import touch.ViewTouchListener

class TextEditorActionListener(private val editor: PhotoEditorView) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val selectedView = editor.selectedView
            val activity: Activity
            if (selectedView != null) {
                // Update the text view that is being edited
                val lastEditText = selectedView as AutofitTextView

                // If textEditor is null, Kotlin's toString on a null receiver yields the string
                // "null", and that becomes the text.
                lastEditText.setText(editor.textEditor?.text.toString())
                activity = editor.context as Activity
            } else {
                // Add a new text view centered in the container
                val inputText = editor.textEditor?.text.toString()

                val textInputTv = LayoutInflater.from(editor.context).inflate(R.layout.text_editor,
                        null)
                val inputTextView = textInputTv as AutofitTextView
                Log.d("TAG", "createText")
                editor.selectedView = null

                // The id equals the child count before adding, so it matches the new view's index
                // in the container.
                inputTextView.id = editor.container!!.childCount
                inputTextView.background = null
                inputTextView.setText(inputText)
                inputTextView.setTextColor(editor.textEditor!!.currentTextColor)

                val common = editor.common
                // Without common, no touch listener is built, and the new text view gets a null
                // touch listener, so these callbacks never fire for it.
                val touchListener = if (common != null) {
                    ViewTouchListener(editor.imageView, editor.container!!, common, editor)
                } else {
                    null
                }
                touchListener?.onStart = TextGestureListener(editor)
                // A tap reopens the view through ViewFocusClickListener, which stores it as
                // selectedView, so the next Done updates this view instead of adding another.
                touchListener?.onStop = ViewFocusClickListener(editor)
                inputTextView.setOnTouchListener(touchListener)

                val params = RelativeLayout.LayoutParams(-2, -2)
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)

                editor.container!!.addView(inputTextView, params)
                // The last child is the view just added, so selectedViewId ends up equal to the id
                // assigned above.
                editor.selectedViewId = editor.container!!.getChildAt(editor.container!!.childCount - 1).id
                editor.selectedView = null
                activity = editor.context as Activity
            }

            // Hiding the keyboard needs a window token taken from the focused view, so the step is
            // skipped when nothing has focus.
            if (activity.currentFocus != null) {
                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(
                        activity.currentFocus!!.windowToken, 0)
            }

            editor.textEditor?.visibility = View.INVISIBLE
        }
        // Returning false leaves the action unconsumed, so the default IME handling still runs.
        return false
    }
}
