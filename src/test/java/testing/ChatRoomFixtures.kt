package testing

import android.os.Looper
import app.chat.api.ChatRoomApi
import app.di.AppComponent
import app.model3.Auth
import app.model3.ChatRoomSettingsEntity
import app.model3.User2
import com.torbenex.live.InWeApplication
import com.torbenex.live.core.data.source.room.database.InWeDatabaseManager
import com.torbenex.live.features.room.ChatRoomViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.Closeable

/**
 * The app's own ChatRoomViewModel, built as its view-model registry builds it (component prefs and
 * ChatRoomRepo), with the component's ChatRoomApi pointed at a [LocalApi] and a logged-in session
 * (user 42, token "tok") stored as the login code stores it.
 */
class ChatRoomFixture : Closeable {
    val api = LocalApi()
    val component = (RuntimeEnvironment.getApplication() as InWeApplication).generatedComponent() as AppComponent
    val vm: ChatRoomViewModel

    init {
        val client = component.httpClient.get()
        component.chatRoomApi = uk.Provider { api.service(ChatRoomApi::class.java, client) }
        val prefs = component.prefs.get()
        prefs.putValue(User2(id = "42", username = "me"), "user")
        prefs.putValue(Auth("tok"), "auth")
        prefs.putFlag("login", true)
        vm = ChatRoomViewModel(prefs, component.chatRoomRepository.get())
    }

    /** The room settings the app keeps in its database for [roomId]. */
    fun settings(roomId: String): ChatRoomSettingsEntity? =
        runBlocking { component.messageDao.get().observeRoomMessages(roomId).first() }

    override fun close() {
        api.close()
        // The app keeps one database for the process; the next test's app builds its own.
        component.databaseManager.get().close()
        InWeDatabaseManager.instance = null
    }
}

/** Runs [start] (a view-model call on the main thread) and runs the main looper until it reports. */
fun <T> awaitResult(start: ((T) -> Unit) -> Unit): T {
    val results = mutableListOf<T>()
    start { results.add(it) }
    val end = System.currentTimeMillis() + 15000
    while (results.isEmpty()) {
        shadowOf(Looper.getMainLooper()).idle()
        if (results.isNotEmpty()) break
        if (System.currentTimeMillis() > end) fail("no result reported")
        Thread.sleep(2)
    }
    return results.single()
}
