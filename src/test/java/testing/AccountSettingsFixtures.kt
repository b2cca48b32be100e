package testing

import android.app.Activity
import android.content.Intent
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.model3.Auth
import app.model3.User2
import session.SessionStore
import javax.inject.Provider

/** The real app, its component pointed at [api], for the account, settings, language and feedback screens. */
object AccountSettingsFixtures {
    val app get() = RuntimeEnvironment.getApplication()
    val component get() = appComponent

    /** Starts the manifest's Firebase provider and points the app's one Retrofit at [api]. */
    fun pointAppAt(api: LocalApi) {
        startFirebase()
        val component = component
        val retrofit = Retrofit.Builder().baseUrl(api.baseUrl).client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(component.gson.get())).build()
        component.retrofit = Provider { retrofit }
    }

    /** A logged-in session as the login code writes it. */
    fun logIn(token: String = "t0k3n") {
        val store = SessionStore(app)
        store.prefStore.put(User2(), "user")
        store.prefStore.put(Auth(token), "auth")
        store.putFlag("login", true)
    }

    /** Runs the main looper until [done] holds (the app's calls run on the IO threads), at most 20 s. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (true) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    inline fun <reified T : Activity> start(intent: Intent = Intent(app, T::class.java)): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get()
}
