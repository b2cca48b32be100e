package testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.model3.Auth
import app.model3.User2
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.SessionStore

/** The real app pointed at a [LocalApi], with a logged-in session, for the home/explore screens' tests. */
object HomeFixtures {
    val app get() = RuntimeEnvironment.getApplication()
    val component get() = appComponent

    /** The app's own Retrofit (converters, client) with its base URL moved to [api]'s /api/v1/. */
    fun pointAt(api: LocalApi) {
        this.api = api
        pointAppAt(api)
    }

    /** A session as the login code writes it: "user", "auth" and the "login" flag. */
    fun login(user: User2 = User2().apply { id = "7"; username = "alice" }): SessionStore {
        startFirebase()
        return SessionStore(app).apply {
            putValue(user, "user")
            putValue(Auth("t0k3n"), "auth")
            putFlag("login", true)
        }
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    var api: LocalApi? = null
    private fun requests() = api?.requests?.toList()?.map { it.method + " " + it.uri }

    /** Runs the main looper until [done] holds (the app's calls run on the IO pool), at most 15 s. */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; requests: " + requests() }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
