/*
 * Calls the chat room view model's callback methods directly, with no screen, against the stub
 * owned by ChatRoomFixture. Each test checks both the values handed to the callbacks and the
 * route, query, headers and body of the last recorded request. awaitResult turns each callback
 * into a returned value, so the checks run in order. api.body, and api.status where needed, are
 * set before the call that uses them. Refused replies are expected to surface the server's error
 * text as the SmartError message.
 */
package com.torbenex.live.features.room

import app.chat.model.MessageActionResponse
import app.chat.model.MessageReactions
import app.error.SmartError
import app.model3.ChatMessage
import app.remote.ApiResponse
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ChatRoomFixture
import testing.awaitResult
import testing.idleUntil

/** The jobs of chat inside a room through the app's ChatRoomViewModel. */
@RunWith(RobolectricTestRunner::class)
class ChatInRoomTest {
    private val fx = ChatRoomFixture()
    private val vm = fx.vm
    private val api = fx.api
    private val last get() = api.last
    /**
     * Parses the last request body as a JSON object on every read, so it always reflects the
     * latest send.
     */
    private val sent get() = JsonParser.parseString(last.body).asJsonObject

    @After
    fun tearDown() = fx.close()

    /**
     * Wraps sendMessage for room 5, passing an empty lambda as its earlier callback. It returns
     * the response and error as one pair once the result callback runs.
     */
    private fun send(text: String, base64: String? = null, type: String? = null, replyId: Int? = null,
                     category: String? = null, toReply: String? = null) =
        awaitResult<Pair<MessageActionResponse?, SmartError?>> { done ->
            vm.sendMessage("5", text, base64, type, replyId, category, toReply, {}) { r, e -> done(r to e) }
        }

    @Test
    fun aPublicRoomOpensWithItsHeaderLinesThenItsMessages() {
        api.body = """{"success":true,"chat_room":{"id":"5","name":"Lobby","description":"Say <hi>","type":"Public",
            "room_owner":{"id":"1","username":"alice"},"users":[{"id":"1","username":"alice"},{"id":"2","username":"bob"}],
            "block_ids":[3],"messages":[{"id":11,"text":"hello","category":"text","user":{"id":"2","username":"bob"}}]}}"""
        // Maps each list item to its message text and pairs the result with the block ids from the
        // callback.
        val (items, blocked) = awaitResult<Pair<List<String?>?, List<Int>?>> { done ->
            vm.loadChatRoomData("5", "Lobby", 2, {}) { list, blockIds, _ -> done(list?.map { it.message.text } to blockIds) }
        }
        // Three header lines come before the room's message: the owner, a welcome with the
        // description, and the users present. The description's angle brackets are escaped to &lt;
        // and &gt;, while the bold tags the app adds stay as markup.
        assertEquals(listOf("m This room is managed by <b>alice</b>",
            "w  <b>Welcome to Lobby.</b> Say &lt;hi&gt;",
            "c <b>Currently in this room:</b> alice, bob", "hello"), items)
        assertEquals(listOf(3), blocked)
        assertEquals("GET /api/v1/chat_rooms/5", "${last.method} ${last.path}")
        // The page argument 2 goes out as the page query parameter.
        assertEquals(mapOf("page" to "2"), last.query)
    }

    @Test
    fun aTextMessageIsSentWithTheParticipantsItMentions() {
        api.body = """{"success":true,"users":[{"id":"7","user":{"id":"7","username":"Bob"}},
            {"id":"8","user":{"id":"8","username":"bobby"}}]}"""
        // The mentionItems!! inside fails the test if the mention list is null, while only the
        // user names are returned.
        val mentions = awaitResult<List<String?>?> { done ->
            vm.loadParticipants("5", {}) { _, mentionItems, users, _ -> done(users?.map { it.user?.username }.also { mentionItems!! }) }
        }
        assertEquals(listOf("Bob", "bobby"), mentions)
        assertEquals("GET /api/v1/chat_rooms/5/participants", "${last.method} ${last.path}")

        api.body = """{"success":true,"message_new":{"id":12,"text":"hi @bob"}}"""
        val (response, _) = send("hi @bob")
        assertEquals(12, response?.message_new?.id)
        assertEquals("POST /api/v1/chat_rooms/5/send_message", "${last.method} ${last.path}")
        assertEquals("hi @bob", sent["message"].asString)
        // "@bob" marks Bob but not bobby, so a mention matches the whole name, ignoring case.
        assertEquals(listOf("Bob"), sent["mentionedUsersIds"].asJsonArray.map { it.asString })
        // Authenticated calls carry the fixture's token tok as a Bearer header.
        assertEquals(listOf("Bearer tok"), last.headers["Authorization"])
    }

    @Test
    fun aStickerReplyCarriesTheQuotedMessage() {
        api.body = """{"success":true}"""
        // Each optional argument lands under its own JSON key: type, replyId as message_id,
        // category, and toReply as to_reply.
        send("smile", type = "sticker", replyId = 11, category = "reply", toReply = "2")
        assertEquals("sticker", sent["type"].asString)
        assertEquals(11, sent["message_id"].asInt)
        assertEquals("reply", sent["category"].asString)
        assertEquals("2", sent["to_reply"].asString)
    }

    @Test
    fun aRefusedMessageReportsTheServersError() {
        api.body = """{"success":false,"error":"You are muted"}"""
        val (response, error) = send("hello")
        assertNull(response)
        assertEquals("You are muted", error?.message)
    }

    @Test
    fun aRefusedPageReportsTheServersError() {
        api.body = """{"success":false,"error":"Room closed"}"""
        val error = awaitResult<SmartError?> { done -> vm.loadChatRoomData("5", "Lobby", 0, {}) { _, _, e -> done(e) } }
        assertEquals("Room closed", error?.message)
    }

    @Test
    fun aMessageIsDeletedForEveryone() {
        api.body = """{"success":true}"""
        // Deleting message 11 for everyone goes through updateRoomSettings, with the message id
        // and the scope all both placed in the GET path.
        val response = awaitResult<ApiResponse?> { done -> vm.updateRoomSettings("5", "11", "all", {}) { r, _ -> done(r) } }
        assertTrue(response!!.success)
        assertEquals("GET /api/v1/chat_rooms/5/delete_message/11/all", "${last.method} ${last.path}")
    }

    @Test
    fun aReactionIsSentAndTheReactionsListed() {
        api.body = """{"success":true}"""
        awaitResult<MessageActionResponse?> { done ->
            vm.reactToMessage("5", ChatMessage(null, "hi", "text", null).apply { id = 11 }, "love") { r, _ -> done(r) }
        }
        // The message id, not the room id, goes into the reaction path, and the room id travels as
        // the chatroom_id query.
        assertEquals("POST /api/v1/chat_rooms/11/reaction", "${last.method} ${last.path}")
        assertEquals(mapOf("chatroom_id" to "5"), last.query)
        // The body is compared as text, so field order and value types are part of the check: the
        // message id is a string and the score is 1.
        assertEquals("""{"message_id":"11","score":1,"type":"love"}""", last.body)

        api.body = """{"success":true,"reactions":[{}]}"""
        val reactions = awaitResult<MessageReactions?> { done -> vm.loadMessageReactions("5", "11", {}) { r, _ -> done(r) } }
        assertEquals(1, reactions?.reactions?.size)
        assertEquals("GET /api/v1/chat_rooms/5/message_reactions", "${last.method} ${last.path}")
        assertEquals(mapOf("message_id" to "11"), last.query)
    }

    @Test
    fun typingAndSeenMarksAreSentAndTheirFailuresIgnored() {
        // A bare true is accepted as the reply to the keystroke call.
        api.body = "true"
        // setPinned with true is what sends the keystroke/true request here. It takes no callback,
        // so the test polls until a request is recorded.
        vm.setPinned("5", true)
        idleUntil { api.requests.isNotEmpty() }
        assertEquals("GET /api/v1/chat_rooms/5/keystroke/true", "${last.method} ${last.path}")

        // With status 500 the seen mark must fail quietly, since runBlocking would rethrow any
        // exception into the test.
        api.status = 500
        runBlocking { vm.markMessageSeen("11") }
        assertEquals("POST /api/v1/chat_rooms/11/message_seen", "${last.method} ${last.path}")
        // The seen mark is sent without an Authorization header.
        assertNull(last.headers["Authorization"])
    }

    @Test
    fun aUserIsPickedFromTheParticipantsAndKicked() {
        api.body = """{"success":true,"users":[{"id":"7","username":"bob","user":{"id":"7","username":"bob"}}]}"""
        val users = awaitResult<Int?> { done -> vm.loadKickUsers("5", {}) { items, _ -> done(items?.size) } }
        assertEquals(1, users)

        api.body = """{"success":false,"error":"Not allowed"}"""
        // banUser's last parameter receives the error directly, so done is passed as that
        // callback.
        val error = awaitResult<SmartError> { done -> vm.banUser("5", "7", {}, done) }
        assertEquals("Not allowed", error.message)
        assertEquals("POST /api/v1/chat_rooms/5/kicks", "${last.method} ${last.path}")
        // The kicked user's id goes out as a form field, not JSON.
        assertEquals(mapOf("user_id" to "7"), last.form)
    }

    @Test
    fun theBalanceIsShown() {
        api.body = """{"success":true,"balance":12.5}"""
        val balance = awaitResult<Double> { done -> vm.roomBalance({}) { b, _ -> done(b) } }
        // A zero delta means 12.5 must come back exactly.
        assertEquals(12.5, balance, 0.0)
        assertEquals("GET /api/v1/users/balance", "${last.method} ${last.path}")
    }
}
