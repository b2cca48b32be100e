package app.chat

import android.content.Intent
import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.JsonParser
import com.torbenex.live.features.home.activity.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.ChatRoomFixture
import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Job G1 through the screens: a chat push opens a private chat on Home (R14), and the chat's game
 * start button sends the bot command "!start" to the room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class ChatGameCommandsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var fx: ChatRoomFixture

    @After
    fun tearDown() = fx.close()

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
    }

    @Test
    fun theStartButtonSendsTheStartCommand() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, app.packageName + ".firebaseinitprovider")
        fx = ChatRoomFixture()
        fx.api.body = """{"success":true,"chat_room":{"id":"77","name":"bob","description":"","type":"Personal","messages":[]}}"""
        val intent = Intent(app, HomeActivity::class.java).setAction("ACTION_SHOW_CHAT_FRAGMENT").putExtra("userName", "bob")
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        idleUntil { home.supportFragmentManager.fragments.any { it is ChatFragment && it.view != null } }
        val chat = home.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
        assertEquals("/api/v1/chat_rooms/personal_chat", fx.api.requests.first().path)

        val before = fx.api.requests.size
        (chat.binding as app.ui.binding.ChatScreenBinding).sendButton.performClick()
        idleUntil { fx.api.requests.drop(before).any { it.path.endsWith("/send_message") } }
        val sent = fx.api.requests.drop(before).single { it.path.endsWith("/send_message") }
        assertEquals("/api/v1/chat_rooms/77/send_message", sent.path)
        assertEquals("!start", JsonParser.parseString(sent.body).asJsonObject["message"].asString)
    }
}
