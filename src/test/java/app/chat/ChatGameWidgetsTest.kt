package app.chat

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.ChatGameRoom
import testing.idleUntil

/**
 * The chat room's live relay and game widgets: the server's events reach the open chat through
 * RelayClient, and the widgets they show send their bot commands to the room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class ChatGameWidgetsTest {
    private lateinit var room: ChatGameRoom

    @After
    fun tearDown() = room.close()

    private val shownTexts
        get() = room.chat.chatAdapter!!.fastAdapter.adapterItems.map { (it as ChatMessageBinder).message.text }

    @Test
    fun aMessagePushedOnTheRoomsChannelIsShownAndMarkedSeen() { // C2
        room = ChatGameRoom()
        room.push("""{"id":90,"user_id":7,"text":"hello from bob","category":"text","created_at":"2026-12-16T10:00:00.000Z"}""")
        idleUntil { shownTexts.lastOrNull() == "hello from bob" }
        assertEquals("hello from bob", shownTexts.last())
        idleUntil { room.fx.api.requests.any { it.path.endsWith("/message_seen") } }
        assertEquals("POST /api/v1/chat_rooms/90/message_seen", room.fx.api.last.let { "${it.method} ${it.path}" })
    }
}
