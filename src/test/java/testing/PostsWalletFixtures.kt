package testing

import android.os.Looper
import app.api2.SearchApi
import app.api3.LiveApi
import app.api4.LotteryApi
import app.api5.CreatePollService
import app.email.remote.EmailService
import app.di.AppComponent
import app.network.SocialApi
import app.posts.PostService
import app.model3.Auth
import com.torbenex.live.InWeApplication
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.SessionStore

/**
 * The real app's component with its Retrofit services pointed at [api], and a logged-in token
 * ("t0k3n") stored as the login code stores it.
 */
fun componentFor(api: LocalApi): AppComponent {
    val app = RuntimeEnvironment.getApplication() as InWeApplication
    val component = app.generatedComponent() as AppComponent
    SessionStore(app).putValue(Auth("t0k3n"), "auth")
    val client = component.httpClient.get()
    component.postService = javax.inject.Provider { api.service(PostService::class.java, client) }
    component.createPollService = javax.inject.Provider { api.service(CreatePollService::class.java, client) }
    component.liveApi = javax.inject.Provider { api.service(LiveApi::class.java, client) }
    component.lotteryApi = javax.inject.Provider { api.service(LotteryApi::class.java, client) }
    component.socialApi = javax.inject.Provider { api.service(SocialApi::class.java, client) }
    component.emailService = javax.inject.Provider { api.service(EmailService::class.java, client) }
    component.searchApi = javax.inject.Provider { api.service(SearchApi::class.java, client) }
    return component
}

/** Runs the main looper (where view models launch) until [done] holds, for at most 15 s. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(2)
    }
}

/** The requests [api] received on [path] (below /api/v1/). */
fun LocalApi.on(path: String) = requests.filter { it.path == "/api/v1/$path" }
