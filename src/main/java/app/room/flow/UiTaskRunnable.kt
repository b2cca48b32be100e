/*
 * Performs one of two chat-screen UI steps, chosen by kind. Kind 3 scrolls the emoji list to an
 * index and posts a HighlightRunnable for it. Any other kind, including the 4 set by the secondary
 * constructor, sets the hint icon drawable from an event id string.
 */
package app.room.flow

import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.ChatFragment as ChatRoomFragment
import app.chat.HighlightRunnable
import app.ui.binding.ChatScreenBinding
import com.torbenex.live.R

class UiTaskRunnable(private val kind: Int, private val target: Any?, private val payload: Any?) : Runnable {

    /**
     * Roles swap by kind: here target is the fragment and payload the event id, while kind 3
     * expects an Int target and a fragment payload.
     */
    constructor(chatRoom: ChatRoomFragment, eventId: String?) : this(4, chatRoom, eventId)

    override fun run() {
        when (kind) {
            3 -> {
                val targetIndex = target as Int
                val chatRoom = payload as ChatRoomFragment
                // A negative index returns before touching any view.
                if (targetIndex < 0) return
                // The lateinit binding throws if the view was never created.
                val view = (chatRoom.binding as ChatScreenBinding).emojiList
                val layoutManager = view.layoutManager as LinearLayoutManager
                // Puts the item a third of the list's height from the top, e.g. 300 px for a 900
                // px list.
                val offset = view.height / 3
                layoutManager.scrollToPositionWithOffset(targetIndex, offset)
                view.post(HighlightRunnable(view, targetIndex, chatRoom))
            }
            else -> {
                val eventId = payload as String?
                val chatRoom = target as ChatRoomFragment
                // A null id leaves the icon unchanged, and unlisted ids such as "4" get
                // wheel_inwe.
                if (eventId != null) {
                    (chatRoom.binding as ChatScreenBinding).hintIcon.setImageResource(when (eventId) {
                        "1" -> R.drawable.wheel_1
                        "2" -> R.drawable.wheel_2
                        "3" -> R.drawable.wheel_3
                        "5" -> R.drawable.wheel_5
                        "7" -> R.drawable.wheel_7
                        "9" -> R.drawable.wheel_9
                        "11" -> R.drawable.wheel_s
                        else -> R.drawable.wheel_inwe
                    })
                }
            }
        }
    }
}
