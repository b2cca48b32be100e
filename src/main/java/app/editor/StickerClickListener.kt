package app.editor

import android.view.View

import com.example.sisimageeditor.customviews.PhotoEditorView

import touch.ViewTouchListener

/**
 * A tap on a sticker ends any text editing: no text stays selected and the text input is hidden.
 */
class StickerClickListener(private val editor: PhotoEditorView) : ViewTouchListener.GestureCallback {

    override fun onClick(view: View?) {
        editor.selectedView = null
        editor.textEditor?.visibility = View.INVISIBLE
    }

    override fun onCancel() {
    }
}
