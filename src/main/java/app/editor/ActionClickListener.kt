/*
 * Routes one View.OnClickListener class to one of nine behaviours, chosen by the integer kind, and
 * casts the captured target and payload to the types that kind expects. Kind 0 places a bitmap
 * sticker on a photo editor's container and wires its touch callbacks. Kinds 1 to 7 forward the
 * payload to a dialog, sheet, adapter or helper callback, and any other kind goes to the
 * user-action sheet. Each branch casts without checking, so pairing a kind with the wrong target
 * or payload types throws ClassCastException when the view is clicked.
 */
package app.editor

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.RelativeLayout

import com.example.sisimageeditor.customviews.PhotoEditorView
import com.torbenex.live.R

import app.dialog.BalloonHelper
import app.dialog.BridgeCallDialog as DialogInfo
import app.dialog.EditMessageSheet
import app.chat.ChatMessageBinder as ChatMessage
import app.sheet.BlockUserSheet
import app.board.GameBoardItem
import app.leaderboard.LeaderBoardGameAdapter
import app.leaderboard.BlockUserItem
import app.home.adapter.RecentMessageItem
import app.users.list.UserItem
import app.users.sheet.UserActionSheet
import stories.StoryActionSheet
import app.feed.Comment
import picker.ReactionPickerSheet
import ol.n_2
import touch.ViewTouchListener

// Shared click handler; kind selects which captured target and payload are used
class ActionClickListener(private val kind: Int,
                          private val target: Any,
                          private val payload: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val editor = target as PhotoEditorView
                val path = payload as Drawable

                // The payload must be a BitmapDrawable, and any other Drawable subtype fails this
                // cast.
                val drawable = path as BitmapDrawable
                val bitmapId = drawable.bitmap
                // Hides the view held in stickerId before the sticker is added, and stickerId must
                // be non-null here.
                editor.stickerId!!.visibility = View.GONE
                val stickerImageView = LayoutInflater.from(editor.context).inflate(R.layout.sticker_view,
                        null)
                val stickerView = stickerImageView as ImageView
                stickerView.apply {
                    setImageBitmap(bitmapId)
                    // The id is the container's child count before addView, so the first sticker
                    // gets 0 and the second gets 1, which matches its child index as long as no
                    // children are removed.
                    id = editor.container!!.childCount
                }
                // Touch handling is shared with text views through ViewTouchListener, and
                // container and common must be non-null or the !! throws.
                val touchListener = ViewTouchListener(editor.imageView,
                        editor.container!!,
                        editor.common!!,
                        editor)
                touchListener.onStart = StickerGestureListener(editor)
                touchListener.onStop = StickerClickListener(editor)
                stickerView.setOnTouchListener(touchListener)
                // -2 is WRAP_CONTENT for width and height, so the sticker keeps its bitmap's size
                // and is centred in the container.
                val params = RelativeLayout.LayoutParams(-2,
                        -2)
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                editor.container?.addView(stickerView, params)
            }

            1 -> {
                val dialog = target as DialogInfo
                val picker = payload as NumberPicker
                // The picker's Int value is turned into a string and passed through n_2.O1, and
                // the string form of that result goes to onSelected before the dialog closes.
                dialog.onSelected.invoke(n_2.O1(picker.value.toString()).toString())
                dialog.dismiss()
            }
            2 -> {
                val sheet = target as EditMessageSheet
                val item = payload as ChatMessage
                sheet.actionListener?.onReply(item)
            }
            3 -> {
                val helper = target as BalloonHelper
                val commandPrefix = payload as String
                // Appends " r" to the prefix, so a prefix "/x" yields "/x r".
                helper.mListener.onItemPicked("$commandPrefix r")
            }
            4 -> {
                val adapter = target as LeaderBoardGameAdapter
                val item = payload as GameBoardItem
                // If onItemClick is null, the click is ignored.
                adapter.onItemClick?.invoke(item)
            }
            5 -> {
                val sheet = target as BlockUserSheet
                val item = payload as BlockUserItem
                // The sheet is dismissed before its listener runs, whereas kind 7 notifies first
                // and dismisses afterwards.
                sheet.dismiss()
                sheet.listener.onBlock(item)
            }
            6 -> {
                val sheet = target as ReactionPickerSheet
                val item = payload as RecentMessageItem
                sheet.dismiss()
                sheet.listener.onRecentMessageClick(item)
            }
            7 -> {
                val sheet = target as StoryActionSheet
                val comment = payload as Comment
                sheet.listener?.onActionPrimary(comment)
                sheet.dismiss()
            }
            else -> {
                // Catches every kind other than 0 to 7, not only 8.
                val sheet = target as UserActionSheet
                val item = payload as UserItem
                sheet.dismiss()
                sheet.listener.onUserClick(item)
            }
        }
    }
}
