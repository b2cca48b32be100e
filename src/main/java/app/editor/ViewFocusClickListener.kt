/*
 * On a tap, this gesture callback loads the tapped AutofitTextView's text into the editor's text
 * input and opens the soft keyboard on it. The tapped view becomes editor.selectedView, which
 * TextEditorActionListener later uses to overwrite that view instead of creating a new one.
 */
package app.editor

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.example.sisimageeditor.customviews.AutofitTextView
import com.example.sisimageeditor.customviews.PhotoEditorView

import touch.ViewTouchListener

class ViewFocusClickListener(private val editor: PhotoEditorView) : ViewTouchListener.GestureCallback {

    override fun onClick(view: View?) {
        if (view != null) {
            // Load the clicked text view into the editor
            editor.selectedView = view
            editor.selectedViewId = view.id
            editor.textEditor!!.visibility = View.VISIBLE
            // The tapped view must be an AutofitTextView, or this cast throws.
            val text = view as AutofitTextView
            editor.textEditor!!.setText(text.text)
            // Places the cursor after the last character so typing continues at the end.
            editor.textEditor!!.setSelection(editor.textEditor!!.text.length)
            Log.i("ViewNum", ":" + editor.selectedViewId + " " + text.text)
        }

        // This runs even when view is null, so the input gains focus and the keyboard opens
        // without loading any text.
        val activity = editor.context as Activity
        val textEditor = editor.textEditor!!

        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        textEditor.requestFocus()
        inputMethodManager.showSoftInput(textEditor, 0)
    }

    /**
     * Cancelling a gesture needs no action here.
     */
    override fun onCancel() {
    }

}
