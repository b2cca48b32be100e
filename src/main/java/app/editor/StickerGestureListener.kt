package app.editor

import android.view.View

import com.example.sisimageeditor.customviews.PhotoEditorView

import touch.ViewTouchListener

/**
 * Start of a touch on a sticker added to the picture: its id becomes the selected view id. The
 * selected text (selectedView) is left alone, since a sticker is no text to edit.
 */
class StickerGestureListener(private val editor: PhotoEditorView) : ViewTouchListener.GestureCallback {

    override fun onClick(view: View?) {
        if (view != null) {
            editor.selectedViewId = view.id
        }
    }

    override fun onCancel() {
    }
}
