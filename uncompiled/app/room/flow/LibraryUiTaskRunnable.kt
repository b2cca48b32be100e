package app.room.flow

import app.misc.TaskHolder
import app.misc.TaskSupport
import com.google.firebase.messaging.FirebaseMessaging
import j8.j_2

/**
 * The libraries' own runnables that the shrinker merged into UiTaskRunnable (Room's query
 * interceptor, a future's completion, Firebase messaging's token fetch). The libraries carry this
 * code themselves and keep the members it reaches private, so it cannot compile here and nothing
 * in the app builds it; the app's cases stay in UiTaskRunnable.
 */
private class LibraryUiTaskRunnable(private val kind: Int, private val target: Any?, private val payload: Any?) : Runnable {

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
        }
    }
}
