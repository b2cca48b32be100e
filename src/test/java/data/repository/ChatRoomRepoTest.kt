/*
 * Checks ChatRoomRepo.getMessageById against a stub server and a real Room database built for the
 * plain test Application. The first lookup of a message fetches it from the server and stores it,
 * and later lookups return the stored copy. An answer without message_new stores nothing, so the
 * next lookup asks the server again.
 */
package data.repository

import android.app.Application
import app.chat.api.ChatRoomApi
import app.chatroom.ChatRoomRemoteDataSource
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
import session.SessionStore
import testing.LocalApi

/** A quoted message is fetched once from the server, kept in the Room database, then read locally. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatRoomRepoTest {
    private val api = LocalApi()
    /**
     * Paths of every request in order, used to count calls to the server.
     */
    private val paths get() = api.requests.map { it.path }
    /**
     * Delegates to api.body, so assigning it changes what the stub answers.
     */
    private var body by api::body
    private lateinit var database: InWeDatabaseManager
    private lateinit var repo: ChatRoomRepo

    @Before
    fun setUp() {
        val service = api.service(ChatRoomApi::class.java)
        val app = RuntimeEnvironment.getApplication()
        database = InWeDatabaseManager.Companion.buildDatabase(app)
        repo = ChatRoomRepo(ChatRoomRemoteDataSource(SessionStore(app), service), database.messageDao())
    }

    @After
    fun tearDown() {
        api.close()
        database.close()
    }

    @Test
    fun messageIsFetchedOnceThenReadFromTheDatabase() {
        body = """{"success":true,"message_new":{"id":7,"chat_room_id":3,"text":"hello","category":"text"}}"""
        assertEquals("hello", runBlocking { repo.getMessageById("3", 7) }?.text)
        // The server now answers with different text, so getting "hello" back again shows the
        // stored copy was used.
        body = """{"success":true,"message_new":{"id":7,"chat_room_id":3,"text":"changed"}}"""
        assertEquals("hello", runBlocking { repo.getMessageById("3", 7) }?.text)
        // Only the first lookup reached the server.
        assertEquals(listOf("/api/v1/chat_rooms/3/messages/7"), paths)
    }

    @Test
    fun aMissingMessageIsNotStored() {
        body = """{"success":true}"""
        assertNull(runBlocking { repo.getMessageById("3", 8) })
        assertNull(runBlocking { repo.getMessageById("3", 8) })
        // Both lookups reached the server, because nothing was stored.
        assertEquals(2, paths.size)
    }
}
