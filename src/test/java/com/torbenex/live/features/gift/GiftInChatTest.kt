/*
 * Sends one gift through the chat inside Robolectric, against the chat-room fixture's local
 * server. The gift store activity is built and its first row clicked, which puts the gift's name
 * on the clipboard. Home is then started with a chat intent, and the test waits for its
 * ChatFragment. Typing "/gift" fetches the room's participants, picking a person fills in the
 * command, the clipboard text is pasted, and the gift icon sends the message. Before each step,
 * api.body is set to the answer for that step's request. The last assertions read the recorded
 * send_message request.
 */
package com.torbenex.live.features.gift

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatFragment
import app.ui.binding.ChatScreenBinding
import com.google.gson.JsonParser
import com.torbenex.live.R
import com.torbenex.live.features.explore.activity.GiftStoreActivity
import com.torbenex.live.features.home.activity.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.ChatRoomFixture
import testing.idleSocial
import testing.pointAppAt
import testing.startFirebase
import testing.view

/**
 * A gift is sent in chat as far as the app takes it: the gift store copies the gift's name, and
 * in a chat "/gift" offers the room's people; the picked one and the pasted name go out as a gift message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class GiftInChatTest {
    /**
     * The Robolectric application, used to build the Home intent and to reach the clipboard
     * service.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The fixture owns the local server; api is used to set the response body and to read the
     * recorded requests.
     */
    private val fx = ChatRoomFixture()
    private val api = fx.api

    /**
     * JUnit runs this after every test, including failed ones, so the fixture is always closed.
     */
    @After
    fun tearDown() = fx.close()

    /** Runs the main looper, its clock moving on (the chat waits 500 ms after typing), until [done] holds. */
    private fun idleUntil(done: () -> Boolean) {
        // The deadline uses wall-clock time. The looper clock is moved forward on its own below,
        // so the two clocks differ.
        val end = System.currentTimeMillis() + 15000
        while (!done()) {
            // On timeout the message lists the request paths seen so far, which shows how far the
            // flow got.
            check(System.currentTimeMillis() < end) { "timed out; requests: " + api.requests.map { it.path } }
            // Each pass moves the main looper's clock forward by 50 ms. The 500 ms typing delay
            // therefore passes after about ten passes.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            // Gives work on other threads a moment between passes.
            Thread.sleep(2)
        }
    }

    @Test
    fun aCopiedGiftNameIsSentToThePickedPersonAsAGiftMessage() {
        startFirebase()
        pointAppAt(api)
        // This body answers the store's gift list request: one gift, Rose.
        api.body = """{"success":true,"gifts":[{"id":"1","name":"Rose","credit":5.0}]}"""
        val store = Robolectric.buildActivity(GiftStoreActivity::class.java).setup().get()
        idleSocial()
        val gifts = store.view<RecyclerView>(R.id.giftStoreRecycler)
        // A RecyclerView creates no child views until it is measured and laid out. Without this,
        // getChildAt(0) returns null.
        gifts.measure(0, 0); gifts.layout(0, 0, 360, 720)
        // Clicking the Rose row copies its name. The clipboard is read back later, when the name
        // is pasted into the chat.
        gifts.getChildAt(0).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // a chat with bob, opened from a chat push as Home does
        api.body = """{"success":true,"chat_room":{"id":"77","name":"bob","description":"","type":"Personal","messages":[]}}"""
        // The action and the userName extra are what Home reacts to when it opens a chat, as it
        // does from a chat push.
        val intent = Intent(app, HomeActivity::class.java).setAction("ACTION_SHOW_CHAT_FRAGMENT").putExtra("userName", "bob")
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        // Waits until the fragment has a view, because the binding read below needs the view to
        // exist.
        idleUntil { home.supportFragmentManager.fragments.any { it is ChatFragment && it.view != null } }
        val chat = home.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
        val views = chat.binding as ChatScreenBinding

        // Set before typing, so that the participants request gets bob as the room's one user.
        api.body = """{"success":true,"users":[{"id":"7","user":{"id":"7","username":"bob"}}]}"""
        views.chatInputEditText.setText("/gift")
        // Both conditions must hold: the participants request was made, and the chat has queued a
        // pending message.
        idleUntil { api.requests.any { it.path == "/api/v1/chat_rooms/77/participants" } && chat.pendingMessages.isNotEmpty() }
        views.chatInputEditText.append(" b")
        val people = views.playerList
        // The player list fills only after the typing delay, so the test waits for at least one
        // item.
        idleUntil { people.adapter!!.itemCount > 0 }
        people.measure(0, 0); people.layout(0, 0, 360, 720)
        // The assertion shows the result of the pick: the command plus the person's name and a
        // trailing space. Any text appended next therefore follows directly after it.
        people.getChildAt(people.childCount - 1).performClick()
        assertEquals("/gift bob ", chat.getInputText())

        // Appends the copied name, so the input reads "/gift bob Rose".
        views.chatInputEditText.append(clipboard.primaryClip!!.getItemAt(0).text)
        api.body = """{"success":true,"message_new":{"id":12,"text":"/gift bob Rose"}}"""
        // The gift icon sends the message, not a plain send button.
        views.giftIcon.performClick()
        idleUntil { api.requests.any { it.path.endsWith("/send_message") } }
        val sent = api.requests.single { it.path.endsWith("/send_message") }
        assertEquals("/api/v1/chat_rooms/77/send_message", sent.path)
        // The request body must be JSON carrying the full command text and the type "gift".
        val body = JsonParser.parseString(sent.body).asJsonObject
        assertEquals("/gift bob Rose", body["message"].asString)
        assertEquals("gift", body["type"].asString)
    }
}
