/*
 * Starts Home from a chat-push intent under Robolectric and checks that the chat it opens sends
 * the right bot command for each game control. It reads these commands from the requests a
 * ChatRoomFixture records. openChat must run in every test, as it sets fx, which tearDown closes.
 * sentBy counts the requests before an action and then picks out the one send_message that
 * follows, reading the command from the JSON body's message field.
 */
package app.chat

import android.content.Intent
import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.JsonParser
import com.torbenex.live.features.home.activity.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.ChatRoomFixture
import testing.idleUntil
import testing.labelled
import com.torbenex.live.R
import app.ui.binding.ChatScreenBinding

/**
 * Game jobs through the screens: a chat push opens a private chat on Home, and the chat's game
 * controls send their bot commands to the room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class ChatGameCommandsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var fx: ChatRoomFixture

    @After
    fun tearDown() = fx.close()

    /** Opens Home from a chat push for user bob; Home opens the private chat room 77 it gets back. */
    private fun openChat(): ChatFragment {
        // Creates and registers the provider under packageName + ".firebaseinitprovider" before
        // Home is built.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, app.packageName + ".firebaseinitprovider")
        fx = ChatRoomFixture()
        // The reply to Home's chat lookup: a Personal room with id 77 and no messages, whose id
        // the send path is later checked against.
        fx.api.body = """{"success":true,"chat_room":{"id":"77","name":"bob","description":"","type":"Personal","messages":[]}}"""
        // The action and the userName extra ask Home to open a private chat with bob.
        val intent = Intent(app, HomeActivity::class.java).setAction("ACTION_SHOW_CHAT_FRAGMENT").putExtra("userName", "bob")
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        // The fragment is added after setup returns, so this waits until it exists and has a view.
        idleUntil { home.supportFragmentManager.fragments.any { it is ChatFragment && it.view != null } }
        assertEquals("/api/v1/chat_rooms/personal_chat", fx.api.requests.first().path)
        return home.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
    }

    /** The text of the message that [action] sends to room 77. */
    private fun sentBy(action: () -> Unit): String {
        // Counting first keeps earlier sends, such as those from the previous control in the loop,
        // out of the match.
        val before = fx.api.requests.size
        action()
        idleUntil { fx.api.requests.drop(before).any { it.path.endsWith("/send_message") } }
        // single() also fails if the action sent more than one message.
        val sent = fx.api.requests.drop(before).single { it.path.endsWith("/send_message") }
        assertEquals("/api/v1/chat_rooms/77/send_message", sent.path)
        return JsonParser.parseString(sent.body).asJsonObject["message"].asString
    }

    @Test
    fun theStartButtonSendsTheStartCommand() {
        val chat = openChat()
        assertEquals("!start", sentBy { (chat.binding as ChatScreenBinding).sendButton.performClick() })
    }

    @Test
    fun eachGameControlSendsTheCommandItsLabelNames() {
        val chat = openChat()
        // Heads and tails differ only in the letter after "!d", while the draw control sends a
        // bare "!d".
        val commands = mapOf(R.string.chat_start_game to "!start", R.string.chat_game_heads to "!d h",
            R.string.chat_game_tails to "!d t", R.string.chat_game_join to "!j", R.string.chat_game_draw to "!d")
        for ((label, command) in commands) {
            // A label may sit on more than one control, and each one of them must send the same
            // command.
            val controls = labelled(chat.requireView(), label)
            assertTrue(controls.isNotEmpty())
            for (control in controls) assertEquals(command, sentBy { control.performClick() })
        }
    }
}
