package app.editor

import android.view.View

import com.example.sisimageeditor.customviews.PhotoEditorView

import touch.ViewTouchListener

/**
 * Start of a touch on a text added to the picture: its id becomes the selected view id. Loading
 * the text into the input is left to the tap (ViewFocusClickListener).
 */
class TextGestureListener(private val editor: PhotoEditorView) : ViewTouchListener.GestureCallback {

    override fun onClick(view: View?) {
        if (view != null) {
            editor.selectedViewId = view.id
        }
    }

    override fun onCancel() {
    }
}
