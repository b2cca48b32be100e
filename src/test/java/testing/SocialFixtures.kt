package testing

import app.di.AppComponent
import app.model3.Auth
import app.model3.User2
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import session.SessionStore

/**
 * The real app logged in as user 1, its Retrofit pointed at [api]: the screens and view models the
 * component builds then talk to the local server.
 */
fun startLoggedIn(api: LocalApi): AppComponent {
    startFirebase()
    val component = pointAppAt(api)
    val store = SessionStore(RuntimeEnvironment.getApplication())
    store.putValue(User2().apply { id = "1"; username = "me" }, "user")
    store.putValue(Auth("t0k3n"), "auth")
    store.putFlag("login", true)
    return component
}

/** Lets the local server answer and the main looper run what came back. */
fun idleSocial() {
    repeat(6) { Thread.sleep(40); org.robolectric.shadows.ShadowLooper.idleMainLooper() }
}

/**
 * The failures that reach the main thread's uncaught-exception handler while [block] runs: a coroutine's
 * uncaught failure goes there, and on a phone it ends the app.
 */
fun crashesDuring(block: () -> Unit): List<Throwable> {
    val main = Thread.currentThread()
    val before = main.uncaughtExceptionHandler
    val crashes = mutableListOf<Throwable>()
    main.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes += e }
    try {
        block()
    } finally {
        main.uncaughtExceptionHandler = before
    }
    return crashes
}

/** Starts the activity [intent] names (one an activity under test just started), and lets it load. */
@Suppress("UNCHECKED_CAST")
fun startNext(intent: android.content.Intent): android.app.Activity {
    val type = Class.forName(intent.component!!.className) as Class<android.app.Activity>
    return Robolectric.buildActivity(type, intent).setup().get().also { idleSocial() }
}

/** The view [id] of [activity]'s window. */
fun <T : android.view.View> android.app.Activity.view(id: Int): T = window.decorView.findViewById(id)

/** The views under [root] (itself included), depth first. */
fun descendants(root: android.view.View): Sequence<android.view.View> = sequence {
    yield(root)
    if (root is android.view.ViewGroup) for (i in 0 until root.childCount) yieldAll(descendants(root.getChildAt(i)))
}

/** The intent the screens start [type] with: the launch request under "task" holding [id] and [name]. */
fun taskIntent(type: Class<*>, id: String?, name: String? = null): android.content.Intent =
    android.content.Intent(RuntimeEnvironment.getApplication(), type).putExtra("task",
        requests.RoomJoinRequest<app.model3.ChatRoom>(app.model.types.ShareTarget.USER, app.model.types.ListCategory.DEFAULT,
            app.model.types.UserAction.DEFAULT, null, null, id, null, null, name) as android.os.Parcelable)

/** The texts shown in [activity]'s window. */
fun shownTexts(activity: android.app.Activity): List<String> =
    descendants(activity.window.decorView).filterIsInstance<android.widget.TextView>().map { it.text.toString() }.toList()
