/*
 * Covers room discovery and administration by calling the chat room view model against the stub
 * from ChatRoomFixture, with one call per test or two in a row. Each test sets the stub reply and
 * waits for the callback through awaitResult. It then checks what came back and the method, path,
 * query, form or body of the last request. Calls whose reply holds a room with share_image are
 * also expected to store that flag in per-room settings, which fx.settings reads back by room id.
 * A refused join must store nothing.
 */
package com.torbenex.live.features.room

import app.error.SmartError
import app.model3.ChatRoom
import app.model3.RoomInfo
import app.remote.ApiResponse
import app.room.dto.UpdateRoomDto
import chat.model.ChatRoomContainer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ChatRoomFixture
import testing.awaitResult

/** The chat rooms' jobs (discovery and administration) through the app's ChatRoomViewModel. */
@RunWith(RobolectricTestRunner::class)
class ChatRoomsAdminTest {
    private val fx = ChatRoomFixture()
    private val vm = fx.vm
    private val api = fx.api
    private val last get() = api.last
    /**
     * Builds a public room JSON object with description d. extra is spliced in raw after type, so
     * it has to start with a comma, as in ,"share_image":true.
     */
    private fun room(id: String, name: String, extra: String = "") =
        """{"id":"$id","name":"$name","description":"d","type":"Public"$extra}"""

    @After
    fun tearDown() = fx.close()

    @Test
    fun roomSectionsAreListed() {
        api.body = """{"success":true,"own_rooms":[${room("1", "Mine")}],"official":[${room("2", "Off")}],
            "recent":[],"game":[${room("3", "Cards")}],"random":[${room("4", "Hot")}]}"""
        // Maps each of the five sections to its room names, keeping a null section as null.
        val sections = awaitResult<List<List<String>?>> { done ->
            vm.loadChatRooms({}) { own, official, recent, game, hot, _ ->
                done(listOf(own, official, recent, game, hot).map { s -> s?.map { it.room.name } })
            }
        }
        // The empty recent array comes back as an empty list, not null.
        assertEquals(listOf(listOf("Mine"), listOf("Off"), emptyList(), listOf("Cards"), listOf("Hot")), sections)
        assertEquals("GET /api/v1/chat_rooms", "${last.method} ${last.path}")
        assertEquals(listOf("Bearer tok"), last.headers["Authorization"])
    }

    @Test
    fun oneSectionIsRefreshed() {
        // The reply also carries an official section, so this checks that only the requested game
        // section is returned.
        api.body = """{"success":true,"official":[${room("2", "Off")}],"game":[${room("3", "Cards")}]}"""
        val names = awaitResult<List<String>?> { done ->
            vm.loadSpecificCategoryRooms("game", {}, true) { rooms, _ -> done(rooms?.map { it.room.name }) }
        }
        assertEquals(listOf("Cards"), names)
        assertEquals("/api/v1/chat_rooms/category_rooms", last.path)
        // The refresh flag true goes out as the text "true" next to the category.
        assertEquals(mapOf("category" to "game", "refresh" to "true"), last.query)
    }

    @Test
    fun roomsAreSearched() {
        api.body = """{"success":true,"chat_rooms":[${room("5", "Lobby")}]}"""
        val names = awaitResult<List<String>> { done -> vm.searchRooms("lob by", {}) { items, _ -> done(items.map { it.room.name }) } }
        assertEquals(listOf("Lobby"), names)
        assertEquals("/api/v1/chat_rooms/search", last.path)
        // The space in the search text comes through the query unchanged, as "lob by".
        assertEquals(mapOf("q" to "lob by"), last.query)
    }

    @Test
    fun createdRoomIsListedAndItsSettingsKeptUnderItsId() {
        api.body = """{"success":true,"chat_room":${room("9", "Fresh", ""","share_image":true""")}}"""
        val name = awaitResult<String?> { done -> vm.createChatRoom("Fresh", "about", {}) { item, _ -> done(item?.room?.name) } }
        assertEquals("Fresh", name)
        assertEquals("POST /api/v1/chat_rooms", "${last.method} ${last.path}")
        // Only name and description are posted, wrapped in chat_room.
        assertEquals("""{"chat_room":{"name":"Fresh","description":"about"}}""", last.body)
        // The created room's id 9 is the key under which its share_image flag is kept.
        assertEquals(true, fx.settings("9")?.isEnableImageShare)
    }

    @Test
    fun favouriteIsToggled() {
        api.body = """{"success":true}"""
        val response = awaitResult<ApiResponse?> { done -> vm.toggleFavorite("5", true, {}) { r, _ -> done(r) } }
        assertTrue(response!!.success)
        assertEquals("GET /api/v1/chat_rooms/5/favourite", "${last.method} ${last.path}")
        // Passing true sends remove=true on the favourite route.
        assertEquals(mapOf("remove" to "true"), last.query)
    }

    @Test
    fun joiningARoomReturnsItAndKeepsItsImageSetting() {
        api.body = """{"success":true,"chat_room":${room("5", "Lobby", ""","share_image":true""")}}"""
        val joined = awaitResult<ChatRoom?> { done -> vm.joinChatRoom("5", {}) { r, _ -> done(r) } }
        assertEquals("Lobby", joined?.name)
        assertEquals("GET /api/v1/chat_rooms/5/join", "${last.method} ${last.path}")
        assertEquals(true, fx.settings("5")?.isEnableImageShare)
    }

    @Test
    fun aRefusedJoinReportsTheServersError() {
        api.body = """{"success":false,"error":"Room is full","status":403}"""
        val error = awaitResult<Pair<ChatRoom?, SmartError?>> { done -> vm.joinChatRoom("5", {}) { r, e -> done(r to e) } }
        assertNull(error.first)
        assertEquals("Room is full", error.second?.message)
        // A refused join leaves no settings entry for the room.
        assertNull(fx.settings("5"))
    }

    @Test
    fun roomInfoShowsOwnerAndModerators() {
        api.body = """{"success":true,"room_info":{"owner":"alice","role":"owner",
            "moderators":[{"is_super_mod":true,"user":{"id":"7","username":"bob"}}]}}"""
        val info = awaitResult<RoomInfo?> { done -> vm.loadRoomInfo("5", {}) { i, _ -> done(i) } }
        assertEquals("alice", info?.owner)
        assertEquals("bob", info?.moderators?.single()?.user?.username)
        assertEquals("GET /api/v1/chat_rooms/5/info", "${last.method} ${last.path}")
    }

    @Test
    fun roomInfoIsEdited() {
        api.body = """{"success":true}"""
        val result = awaitResult<Pair<Boolean?, String>> { done ->
            vm.updateRoomInfo("5", ChatRoomContainer(UpdateRoomDto("new text", 3, true)), {}) { ok, msg -> done(ok to msg) }
        }
        // A success reply gives true with an empty message.
        assertEquals(true to "", result)
        assertEquals("PUT /api/v1/chat_rooms/5", "${last.method} ${last.path}")
        // UpdateRoomDto's three arguments map in order to description, level_lock and public_kick.
        assertEquals("""{"chat_room":{"description":"new text","level_lock":3,"public_kick":true}}""", last.body)
    }

    @Test
    fun imageSharingIsSwitchedAndKeptLocally() {
        api.body = """{"success":true}"""
        awaitResult<ApiResponse?> { done -> vm.enableShareMedia("5", true, {}) { r, _ -> done(r) } }
        assertEquals("POST /api/v1/chat_rooms/5/settings", "${last.method} ${last.path}")
        // The switch is stored locally even though the reply holds no room.
        assertEquals(true, fx.settings("5")?.isEnableImageShare)
    }

    @Test
    fun ownerIsChangedOrTheErrorShown() {
        api.body = """{"success":true,"chat_room":${room("5", "Lobby")}}"""
        val ok = awaitResult<Pair<ChatRoom?, String>> { done -> vm.changeOwner("5", "carol", {}) { r, m -> done(r to m) } }
        // Success pairs the room with an empty message; the refusal below pairs null with the
        // server's error text.
        assertEquals("Lobby" to "", ok.first?.name to ok.second)
        assertEquals("POST /api/v1/chat_rooms/5/change_owner", "${last.method} ${last.path}")
        assertEquals(mapOf("username" to "carol"), last.form)

        api.body = """{"success":false,"error":"No such user"}"""
        val refused = awaitResult<Pair<ChatRoom?, String>> { done -> vm.changeOwner("5", "nobody", {}) { r, m -> done(r to m) } }
        assertEquals(null to "No such user", refused)
    }

    @Test
    fun moderatorIsRemoved() {
        api.body = """{"success":true}"""
        awaitResult<ApiResponse?> { done -> vm.removeModerator("5", 7, {}) { r, _ -> done(r) } }
        assertEquals("POST /api/v1/chat_rooms/5/remove_moderator", "${last.method} ${last.path}")
        // The moderator's Int id 7 is sent as the form field string "7".
        assertEquals(mapOf("user_id" to "7"), last.form)
    }

    @Test
    fun leavingClosesAPrivateChatAndLeavesAPublicRoom() {
        api.body = """{"success":true}"""
        // The chat menu passes the room's isPersonal flag.
        awaitResult<ApiResponse?> { done -> vm.leaveChatRoom("5", true, {}) { r, _ -> done(r) } }
        // A personal chat (true) is closed with a GET; a public room (false, below) is left with a
        // POST.
        assertEquals("GET /api/v1/chat_rooms/5/close", "${last.method} ${last.path}")
        awaitResult<ApiResponse?> { done -> vm.leaveChatRoom("6", false, {}) { r, _ -> done(r) } }
        assertEquals("POST /api/v1/chat_rooms/6/leave", "${last.method} ${last.path}")
    }

    @Test
    fun privateChatIsStartedWithAUser() {
        api.body = """{"success":true,"chat_room":{"id":"77","name":"bob","type":"Personal","share_image":false}}"""
        // Unlike the other calls, this one takes only the result callback, with no earlier one.
        val chat = awaitResult<ChatRoom?> { done -> vm.createPersonalChatRoom("bob") { r, _ -> done(r) } }
        assertTrue(chat!!.isPersonal)
        assertEquals("POST /api/v1/chat_rooms/personal_chat", "${last.method} ${last.path}")
        assertEquals(mapOf("username" to "bob"), last.form)
        // A false share_image is stored too, so a stored false can be told apart from a missing
        // entry.
        assertEquals(false, fx.settings("77")?.isEnableImageShare)
    }
}
