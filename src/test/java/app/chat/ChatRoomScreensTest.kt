/*
 * Exercises chat room screens end to end under Robolectric. ChatScreen opens a private room from a
 * JSON room body, and PublicRoomScreen opens a public room holding the given message JSON. Each
 * test acts on views and checks the requests the fixture's api records. private() and public()
 * keep the last fixture in closeable for tearDown to close. Replies are set through api.body
 * before the action they answer. idleUntil or HomeFixtures.await then runs the main looper until
 * the expected request or view state shows.
 */
package app.chat

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import app.dialog.KickUserSheet
import app.dialog.UserReactionsSheet
import com.google.gson.JsonParser
import com.torbenex.live.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.ChatScreen
import testing.ChatScreen.Companion.message
import testing.ChatScreen.Companion.room
import testing.PublicRoomScreen
import testing.firstOf
import testing.idleUntil
import testing.labelled
import testing.shownTexts

/**
 * Chat room jobs as a user does them on the screen: the first page of a room, sending from the
 * input, the typing mark, the message sheet, the reactions strip
 * and the room menu (deleting the room). Private rooms are bob's room 77 opened from
 * a chat push; public ones room 31 opened from Home's current rooms.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class ChatRoomScreensTest {
    /**
     * Holds only the latest fixture; every test here makes exactly one.
     */
    private var closeable: java.io.Closeable? = null
    private fun private(body: String = room()) = ChatScreen(body).also { closeable = it }
    private fun public(messages: String = "") = PublicRoomScreen(messages).also { closeable = it }

    @After
    fun tearDown() { closeable?.close() }

    /** bob's message [id] in room 77, with his user id as the server sends it. */
    private fun fromBob(id: Int, text: String, extra: String = "") = message(id, text, extra = ""","user_id":2$extra""")

    /** Long-presses message [id] and waits for the message sheet. */
    private fun sheetFor(s: ChatScreen, id: Int): app.dialog.EditMessageSheet {
        // A long press on the row opens the sheet; callers then tap its rows.
        s.row(id).itemView.performLongClick()
        idleUntil { s.chat.chatEditSheet.isShowing }
        return s.chat.chatEditSheet
    }

    @Test
    fun aPrivateRoomShowsItsFirstPageWhenItOpens() {
        val s = private(room(fromBob(11, "hello")))
        idleUntil { shownTexts(s.chat).isNotEmpty() }
        assertEquals("hello", shownTexts(s.chat).last())
        val load = s.fx.api.requests.single { it.path == "/api/v1/chat_rooms/77" }
        // The first page is asked for with page 0 in the query.
        assertEquals("GET" to mapOf("page" to "0"), load.method to load.query)
    }

    @Test
    fun aRoomWhoseViewIsBuiltAgainGetsItsListsBack() {
        val s = private(room(fromBob(11, "hello")))
        idleUntil { shownTexts(s.chat).isNotEmpty() }
        // Detaching and attaching again destroys and rebuilds the view. The chat list must get
        // back the same FastAdapter and the other three lists an adapter, since a RecyclerView
        // without one shows nothing.
        s.chat.parentFragmentManager.beginTransaction().detach(s.chat).commitNow()
        s.chat.parentFragmentManager.beginTransaction().attach(s.chat).commitNow()
        assertSame(s.chat.chatAdapter!!.fastAdapter, s.views.chatRecyclerView.adapter)
        assertNotNull(s.views.roomParticipantsRecyclerView.adapter)
        assertNotNull(s.views.participantsExpandedRecyclerView.adapter)
        assertNotNull(s.views.playerList.adapter)
    }

    @Test
    fun aPublicRoomShowsItsHeaderAndFirstPageWhenItOpens() {
        val s = public("""{"id":21,"text":"welcome all","category":"text","user_id":8,"user":{"id":"8","username":"bob"}}""")
        // The public room shows three header rows (manager, welcome, current users) before the one
        // pushed message, four rows in all.
        idleUntil { shownTexts(s.chat).size == 4 }
        assertEquals(listOf("m This room is managed by <b>bob</b>", "w  <b>Welcome to Lounge.</b> Be nice",
            "c <b>Currently in this room:</b> bob, alice", "welcome all"), shownTexts(s.chat))
        val load = s.api.requests.single { it.path == "/api/v1/chat_rooms/31" }
        assertEquals("GET" to mapOf("page" to "0"), load.method to load.query)
    }

    @Test
    fun aParticipantPickedFromTheSuggestionsIsMentionedInTheSentText() {
        val s = private()
        s.fx.api.body = """{"success":true,"users":[{"id":"7","user":{"id":"7","username":"bob"}},
            {"id":"8","user":{"id":"8","username":"carol"}}]}"""
        s.views.chatInputEditText.setText("hi @")
        // Moves the main looper's clock 600 ms ahead before the suggestions are awaited.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        idleUntil { s.chat.mentionsAdapter.itemCount == 2 }
        assertEquals("/api/v1/chat_rooms/77/participants", s.fx.api.requests.last { it.path.endsWith("/participants") }.path)
        assertEquals(View.VISIBLE, s.views.playerList.visibility)
        // Picking the second row, carol, puts her name after the @ with a trailing space.
        s.rows(s.views.playerList)[1].performClick()
        assertEquals("hi @carol ", s.views.chatInputEditText.text.toString())
        s.fx.api.body = """{"success":true,"message_new":{"id":30,"text":"hi @carol"}}"""
        // The reply body set just above answers this send, which is made through the input's IME
        // send action.
        val sent = s.sentBy { s.views.messageInput.onEditorAction(EditorInfo.IME_ACTION_SEND) }
        // Text with a mention is sent with category mention, and carol is listed by username in
        // mentionedUsersIds.
        assertEquals(listOf("hi @carol", "text", "mention"), listOf("message", "type", "category").map { sent[it].asString })
        assertEquals(listOf("carol"), sent["mentionedUsersIds"].asJsonArray.map { it.asString })
        // The input is cleared once the message is sent.
        assertEquals("", s.views.chatInputEditText.text.toString())
    }

    @Test
    fun theSendControlSendsTheTypedTextAndNotABlankOne() {
        val s = private()
        val send = labelled(s.chat.requireView(), R.string.chat_send).single()
        s.views.chatInputEditText.setText("hello")
        val sent = s.sentBy { send.performClick() }
        assertEquals("hello" to "text", sent["message"].asString to sent["type"].asString)
        // Text that is only spaces sends nothing: after a wait and an idle, just the first
        // send_message is recorded.
        s.views.chatInputEditText.setText("   ")
        send.performClick()
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(1, s.fx.api.requests.count { it.path.endsWith("/send_message") })
    }

    @Test
    fun typingIsMarkedOnWithTheFirstCharacterAndOffWhenTheTextGoes() {
        val s = private()
        // Typing "h" then "i" marks typing once, not once per character. Clearing sends false and
        // typing again sends true, giving three keystroke calls in that order.
        s.views.chatInputEditText.setText("h")
        s.views.chatInputEditText.append("i")
        idleUntil { s.fx.api.requests.any { it.path.endsWith("/keystroke/true") } }
        s.views.chatInputEditText.setText("")
        idleUntil { s.fx.api.requests.any { it.path.endsWith("/keystroke/false") } }
        s.views.chatInputEditText.setText("h")
        idleUntil { s.fx.api.requests.count { "/keystroke/" in it.path } == 3 }
        assertEquals(listOf("true", "false", "true"), s.fx.api.requests.filter { "/keystroke/" in it.path }.map { it.path.substringAfterLast('/') })
    }

    @Test
    fun theReplyBarsCloseControlDropsTheReply() {
        val s = private(room(fromBob(11, "lunch?")))
        // Tapping the sheet's reply row puts the message in the reply bar.
        sheetFor(s, 11).findViewById<View>(R.id.chatReplyLayout)!!.performClick()
        labelled(s.chat.requireView(), R.string.chat_close_reply).single().performClick()
        // Closing hides the bar and clears replyMessage, so the next send carries no reply.
        assertEquals(View.GONE, s.views.chatLayout.visibility)
        assertEquals(null, s.chat.replyMessage)
    }

    @Test
    fun aReplyChosenFromTheSheetGoesWithTheNextMessage() {
        val s = private(room(fromBob(11, "lunch?")))
        sheetFor(s, 11).findViewById<View>(R.id.chatReplyLayout)!!.performClick()
        assertTrue(s.views.chatLayout.visibility == View.VISIBLE)
        assertEquals("lunch?", s.views.emojiText.text.toString())
        s.views.chatInputEditText.setText("yes")
        val sent = s.sentBy { s.views.messageInput.onEditorAction(EditorInfo.IME_ACTION_SEND) }
        // A reply carries the replied message's id 11, category reply and to_reply 2, which is
        // bob's user id from fromBob.
        assertEquals(listOf("yes", "11", "reply", "2"), listOf("message", "message_id", "category", "to_reply").map { sent[it].asString })
    }

    @Test
    fun anEmojiPickedFromThePopupIsSentAsASticker() {
        val s = private()
        // Tapping the more button and then dispatching insets with a 600 px bottom makes the
        // keyboard appear open, and the emoji popup takes its place.
        s.views.moreButton.performClick()
        // The keyboard opens; the popup takes its place.
        val insets = androidx.core.view.WindowInsetsCompat.Builder()
            .setSystemWindowInsets(androidx.core.graphics.Insets.of(0, 0, 0, 600)).build().toWindowInsets()!!
        s.home.window.decorView.dispatchApplyWindowInsets(insets)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val app = RuntimeEnvironment.getApplication()
        idleUntil { shadowOf(app).latestPopupWindow?.isShowing == true }
        val content = shadowOf(app).latestPopupWindow.contentView
        // The popup's content is measured and laid out at 720x600 by hand so its emoji views
        // exist.
        content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        content.layout(0, 0, 720, 600)
        val emoji = firstOf(content, com.vanniktech.emoji.EmojiImageView::class.java)!!
        val sent = s.sentBy { emoji.performClick() }
        // Whichever emoji is tapped goes as type sticker with a non-empty message.
        assertEquals("sticker", sent["type"].asString)
        assertTrue(sent["message"].asString.isNotEmpty())
    }

    @Test
    fun aMessageIsDeletedForMeOrForEveryoneFromTheSheet() {
        // Rewrites the message as one from user 42, named me, so it counts as the user's own.
        val own = message(12, "oops", extra = ""","user_id":42""").replace("\"id\":\"2\",\"username\":\"bob\"", "\"id\":\"42\",\"username\":\"me\"")
        val s = private(room(fromBob(11, "hi"), own))
        // The room's first page is asked for once the screen is up: its answer comes before the next body.
        idleUntil { "oops" in shownTexts(s.chat) }
        // Set only after the first page is shown, so the room load does not take this reply.
        s.fx.api.body = """{"success":true}"""
        val options = s.chat.chatDeleteOptionsSheet!!
        for ((id, mode) in listOf(11 to "me", 12 to "everyone")) {
            sheetFor(s, id).findViewById<View>(R.id.chatDeleteLayout)!!.performClick()
            idleUntil { options.isShowing }
            val forAll = options.findViewById<View>(R.id.layoutDeleteForEveryone)!!
            // bob's message offers no delete-for-everyone row, while the user's own message does.
            assertEquals(mode == "everyone", forAll.visibility == View.VISIBLE)
            val row = if (mode == "me") options.findViewById<View>(R.id.layoutDeleteForMe)!! else forAll
            row.performClick()
            idleUntil { s.fx.api.requests.any { it.path.endsWith("/delete_message/$id/$mode") } }
            // The mode is the last path segment, and the delete goes as a GET.
            assertEquals("GET /api/v1/chat_rooms/77/delete_message/$id/$mode", s.fx.api.last.method + " " + s.fx.api.last.path)
            assertFalse(options.isShowing)
            // The deleted row leaves the list in either mode.
            idleUntil { s.chat.chatAdapter!!.fastAdapter.adapterItems.none { (it as ChatMessageBinder).message.id == id } }
        }
    }

    @Test
    fun aReactionPickedOnTheSheetIsSent() {
        val s = private(room(fromBob(11, "nice")))
        val sheet = sheetFor(s, 11)
        s.fx.api.body = """{"success":true}"""
        val reactions = sheet.findViewById<RecyclerView>(R.id.editReactionsView)!!
        s.rows(reactions)[0].performClick()
        idleUntil { s.fx.api.requests.any { it.path.endsWith("/reaction") } }
        val sent = s.fx.api.requests.toList().last { it.path.endsWith("/reaction") }
        // The reaction posts to a path holding the message id 11, while the room id 77 goes in the
        // query as chatroom_id.
        assertEquals("POST /api/v1/chat_rooms/11/reaction", sent.method + " " + sent.path)
        assertEquals(mapOf("chatroom_id" to "77"), sent.query)
        val body = JsonParser.parseString(sent.body).asJsonObject
        // The sheet's first reaction row is love.
        assertEquals("11" to "love", body["message_id"].asString to body["type"].asString)
    }

    @Test
    fun theSheetsReactionsKeepTheirHeightEachTimeTheSheetOpens() {
        // One style more than a row holds, so the reactions take two rows.
        val styles = app.chat2.CacheProvider.getCache().reactionStyles
        styles["wave"] = styles.getValue("like")
        try {
            val s = private(room(fromBob(11, "nice")))
            // The sheet is opened and closed twice, and the reactions list's minimumHeight must
            // match both times.
            val heights = List(2) {
                val sheet = sheetFor(s, 11)
                val height = sheet.findViewById<View>(R.id.editReactionsView)!!.minimumHeight
                sheet.onBackPressed()
                idleUntil { !sheet.isShowing }
                height
            }
            assertEquals(heights[0], heights[1])
        } finally {
            styles.remove("wave")
        }
    }

    @Test
    fun theReactionsStripListsWhoReacted() {
        // A love count of 2 gives one strip entry that shows 2.
        val s = private(room(fromBob(11, "nice", extra = ""","reactions_count":{"love":2}""")))
        val row = s.row(11)
        s.fx.api.body = """{"success":true,"reactions":[{"reaction":{"type":"love"},"user":{"id":"7","username":"carol"}},
            {"reaction":{"type":"love"},"user":{"id":"9","username":"dan"}}]}"""
        val strip = row.itemView.findViewById<RecyclerView>(R.id.reactionsView)
        assertEquals(listOf("2"), s.rows(strip).map { it.findViewById<android.widget.TextView>(R.id.count).text.toString() })
        s.rows(strip)[0].performClick()
        // Tapping the entry fetches who reacted and shows a UserReactionsSheet.
        idleUntil { ShadowDialog.getLatestDialog() is UserReactionsSheet && ShadowDialog.getLatestDialog().isShowing }
        val asked = s.fx.api.requests.toList().last { it.path.endsWith("/message_reactions") }
        assertEquals("GET /api/v1/chat_rooms/77/message_reactions", asked.method + " " + asked.path)
        // Here the message id goes in the query, not in the path.
        assertEquals(mapOf("message_id" to "11"), asked.query)
        val label = ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.label)
        // The label uses the plural string for a count of 2.
        assertEquals(RuntimeEnvironment.getApplication().resources.getQuantityString(R.plurals.inwe_ui_message_list_message_reactions, 2, 2), label.text.toString())
    }

    @Test
    fun aUserPickedFromTheKickListIsKicked() {
        val s = public()
        // The participant's row id 100 differs from its user id 8.
        s.api.body = """{"success":true,"users":[{"id":"100","user_id":"8","user":{"id":"8","username":"bob"}}]}"""
        s.pickFromMenu(R.id.chatOptionKick)
        val sheet = s.chat.chatBottomSheet!!
        testing.HomeFixtures.await { sheet.isShowing && sheet.kickUserListAdapter?.fastAdapter?.itemCount == 1 }
        assertEquals("GET /api/v1/chat_rooms/31/participants", s.api.last.method + " " + s.api.last.path)
        s.api.body = """{"success":true}"""
        val list = sheet.findViewById<RecyclerView>(R.id.kickRecyclerView)!!
        testing.HomeRowsFixtures.row(list, Any::class.java).performClick()
        testing.HomeFixtures.await { s.api.last.path.endsWith("/kicks") }
        assertEquals("POST /api/v1/chat_rooms/31/kicks", s.api.last.method + " " + s.api.last.path)
        // The kick form carries the user id 8, not the row id 100.
        assertEquals(mapOf("user_id" to "8"), s.api.last.form)
    }

    @Test
    fun theMenusDeleteRoomRowDeletesTheRoom() {
        val s = public()
        s.api.body = """{"success":true}"""
        // The camera button opens the room menu as a popup window.
        s.views.cameraButton.performClick()
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        labelled(s.chat.cardView!!, R.string.chat_option_delete_room).single().performClick()
        testing.HomeFixtures.await { s.api.last.path.endsWith("/delete_chat") }
        // Deleting the room uses the DELETE method.
        assertEquals("DELETE /api/v1/chat_rooms/31/delete_chat", s.api.last.method + " " + s.api.last.path)
    }

    @Test
    fun theMenusBalanceRowShowsTheBalance() {
        val s = public()
        s.api.body = """{"success":true,"balance":1234.5}"""
        s.pickFromMenu(R.id.chatOptionCheckbalance)
        // The balance appears in a SimpleDialogFragment once its dialog is showing.
        testing.HomeFixtures.await { s.chat.childFragmentManager.fragments.any { it is app.ui.common.SimpleDialogFragment && it.dialog?.isShowing == true } }
        assertEquals("GET /api/v1/users/balance", s.api.last.method + " " + s.api.last.path)
        val dialog = s.chat.childFragmentManager.fragments.filterIsInstance<app.ui.common.SimpleDialogFragment>().single()
        // 1234.5 is shown with a thousands comma as 1,234.5, inside the dialog's full sentence.
        assertTrue(texts(dialog.requireDialog().window!!.decorView).contains("Your current account balance is \u00a21,234.5 CENTS"))
    }

    /**
     * Collects the text of every TextView under root, depth first in child order.
     */
    private fun texts(root: View): List<String> =
        if (root is android.widget.TextView) listOf(root.text.toString())
        else if (root is android.view.ViewGroup) (0 until root.childCount).flatMap { texts(root.getChildAt(it)) } else emptyList()
}
