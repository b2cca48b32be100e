package testing

import android.content.Intent
import app.chat.ChatFragment
import app.net.RelayClient
import com.google.gson.JsonParser
import com.torbenex.live.features.home.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.io.Closeable
import java.io.PrintWriter
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket

/**
 * The relay server in tests: a local socket that speaks RelayClient's wire format. It takes each
 * client's "SUBSCRIBE <channel>" line and sends [send]'s payloads, one line each, to every client
 * of that channel.
 */
class LocalRelay : Closeable {
    private val server = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
    private val clients = mutableMapOf<String, PrintWriter>()
    private val sockets = mutableListOf<Socket>()

    val port: Int get() = server.localPort

    init {
        Thread({
            while (!server.isClosed) {
                val socket = try { server.accept() } catch (e: Exception) { break }
                synchronized(clients) { sockets.add(socket) }
                Thread {
                    val line = try { socket.getInputStream().bufferedReader().readLine() } catch (e: Exception) { null }
                    if (line != null) synchronized(clients) {
                        clients[line.removePrefix("SUBSCRIBE ")] = PrintWriter(socket.getOutputStream(), true)
                    }
                }.apply { isDaemon = true }.start()
            }
        }, "local-relay").apply { isDaemon = true }.start()
    }

    val channels: Set<String> get() = synchronized(clients) { clients.keys.toSet() }

    /** Sends [payload] as one line to the clients of [channel]. */
    fun send(channel: String, payload: String) = synchronized(clients) { clients.getValue(channel).println(payload) }

    override fun close() {
        server.close()
        synchronized(clients) { sockets.forEach { it.close() } }
    }
}

/**
 * A private chat with bob (room 77) opened from a chat push on Home, as the app opens it, with the
 * relay setting (the host and port RelayClient.configure reads) pointed at a [LocalRelay].
 */
class ChatGameRoom : Closeable {
    val fx: ChatRoomFixture
    val relay = LocalRelay()
    val chat: ChatFragment
    private val home: HomeActivity

    init {
        startFirebase()
        fx = ChatRoomFixture()
        fx.api.body = """{"success":true,"chat_room":{"id":"77","name":"bob","description":"","type":"Personal","game_control":true,"messages":[]}}"""
        // Home reads the relay setting (RelayClient.configure) in onCreate; the room answers only
        // after the test has pointed that setting at the local relay.
        fx.api.delayMillis = 300
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, HomeActivity::class.java).setAction("ACTION_SHOW_CHAT_FRAGMENT").putExtra("userName", "bob")
        val controller = Robolectric.buildActivity(HomeActivity::class.java, intent).create()
        RelayClient.host = "127.0.0.1"
        RelayClient.port = relay.port
        home = controller.start().postCreate(null).resume().visible().get()
        idleUntil { home.supportFragmentManager.fragments.any { it is ChatFragment && it.view != null } }
        fx.api.delayMillis = 0
        assertEquals("/api/v1/chat_rooms/personal_chat", fx.api.requests.first().path)
        chat = home.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
    }

    /** Sends [message] (a chat message's JSON) on the room's relay channel, as the server pushes it. */
    fun push(message: String) {
        idleUntil { CHANNEL in relay.channels }
        relay.send(CHANNEL, """{"message":{"type":"message","message":$message}}""")
    }

    /** The text of the message that [action] sends to room 77. */
    fun sentBy(action: () -> Unit): String {
        val before = fx.api.requests.size
        action()
        idleUntil { fx.api.requests.drop(before).any { it.path.endsWith("/send_message") } }
        val sent = fx.api.requests.drop(before).single { it.path.endsWith("/send_message") }
        assertEquals("/api/v1/chat_rooms/77/send_message", sent.path)
        return JsonParser.parseString(sent.body).asJsonObject["message"].asString
    }

    override fun close() {
        chat.appPreferences?.stop()
        home.mConsumer.stop()
        RelayClient.host = ""
        RelayClient.port = 0
        relay.close()
        fx.close()
    }

    companion object {
        const val CHANNEL = "chat_77_room_42_user"
    }
}
