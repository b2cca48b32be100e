package data.repository

import android.app.Application
import app.chat.api.ChatRoomApi
import app.chatroom.ChatRoomRemoteDataSource
import com.sun.net.httpserver.HttpServer
import com.torbenex.live.core.data.source.room.database.InWeDatabaseManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import session.SessionStore
import java.net.InetSocketAddress

/** A quoted message is fetched once from the server, kept in the Room database, then read locally. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatRoomRepoTest {
    private lateinit var server: HttpServer
    private val paths = mutableListOf<String>()
    private var body = ""
    private lateinit var database: InWeDatabaseManager
    private lateinit var repo: ChatRoomRepo

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            paths.add(exchange.requestURI.path)
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/api/v1/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(ChatRoomApi::class.java)
        val app = RuntimeEnvironment.getApplication()
        database = InWeDatabaseManager.Companion.buildDatabase(app)
        repo = ChatRoomRepo(ChatRoomRemoteDataSource(SessionStore(app), api), database.messageDao())
    }

    @After
    fun tearDown() {
        server.stop(0)
        database.close()
    }

    @Test
    fun messageIsFetchedOnceThenReadFromTheDatabase() {
        body = """{"success":true,"message_new":{"id":7,"chat_room_id":3,"text":"hello","category":"text"}}"""
        assertEquals("hello", runBlocking { repo.getMessageById("3", 7) }?.text)
        body = """{"success":true,"message_new":{"id":7,"chat_room_id":3,"text":"changed"}}"""
        assertEquals("hello", runBlocking { repo.getMessageById("3", 7) }?.text)
        assertEquals(listOf("/api/v1/chat_rooms/3/messages/7"), paths)
    }

    @Test
    fun aMissingMessageIsNotStored() {
        body = """{"success":true}"""
        assertNull(runBlocking { repo.getMessageById("3", 8) })
        assertNull(runBlocking { repo.getMessageById("3", 8) })
        assertEquals(2, paths.size)
    }
}
