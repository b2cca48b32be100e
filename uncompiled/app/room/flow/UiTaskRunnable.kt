package app.room.flow

import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.ChatRoomFragment
import app.chat.HighlightRunnable
import app.misc.TaskHolder
import app.misc.TaskSupport
import app.ui.binding.ChatScreenBinding
import com.google.firebase.messaging.FirebaseMessaging
import com.torbenex.live.R
import j8.j_2

/**
 * kind picks the branch and fixes the expected types of target and payload; a mismatch throws
 * ClassCastException.
 */
class UiTaskRunnable(private val kind: Int, private val target: Any?, private val payload: Any?) : Runnable {

    constructor(chatRoom: ChatRoomFragment, eventId: String?) : this(4, chatRoom, eventId)

    override fun run() {
        when (kind) {
            0 -> {
                target as k1.q_2
                emptyList<Any>()
                throw NullPointerException()
            }
            1 -> {
                val runnable = target as Runnable
                val trk = payload as TaskHolder.Completion
                try {
                    runnable.run()
                    val tracker = trk.`this$0`
                    // finish runs only when the tracker's state swaps from null, so a later
                    // attempt skips it.
                    if (TaskSupport.updater.compareAndSet(tracker, null, TaskSupport.waiting)) TaskSupport.finish(tracker)
                } catch (t: Exception) {
                    trk.fail(t)
                }
            }
            2 -> {
                val messaging = target as FirebaseMessaging
                val result = payload as j_2
                try {
                    result.b(messaging.a())
                } catch (ex: Exception) {
                    result.a(ex)
                }
            }
            3 -> {
                val targetIndex = target as Int
                val chatRoom = payload as ChatRoomFragment
                if (targetIndex < 0) return
                // _binding!! throws if the binding has been cleared.
                val view = (chatRoom._binding!! as ChatScreenBinding).emojiList
                val layoutManager = view.layoutManager as LinearLayoutManager
                // Offset is a third of the list height; for example, 900 px gives 300.
                val offset = view.height / 3
                layoutManager.h1(targetIndex, offset)
                // Posted to run in a later message, after this scroll call.
                view.post(HighlightRunnable(view, targetIndex, chatRoom))
            }
            else -> {
                val eventId = payload as String?
                val chatRoom = target as ChatRoomFragment
                // A null eventId leaves the icon unchanged; unrecognised ids fall back to
                // wheel_inwe.
                if (eventId != null) {
                    (chatRoom._binding!! as ChatScreenBinding).hintIcon.setImageResource(when (eventId) {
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
