/*
 * Drives poll writing from end to end. The feed's toolbar action starts CreatePollActivity for a
 * result, and the test builds that activity from the captured intent. It types a question and two
 * answers into the fragment's EditTexts and taps send. It then checks the JSON the local server
 * recorded and hands the poll screen's RESULT_OK back to the feed. Finally it expects the post in
 * the create reply to be the first feed row.
 */
package com.torbenex.live.features.story

import android.app.Activity
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.fragment2.CreatePollFragment
import com.google.android.material.appbar.MaterialToolbar
import com.google.gson.JsonParser
import com.torbenex.live.R
import com.torbenex.live.features.poll.create.activity.CreatePollActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.LocalApi
import testing.descendants
import testing.feedRows
import testing.idleSocial
import testing.idleUntil
import testing.on
import testing.openFeed
import testing.parcelled
import testing.shownRows
import testing.startLoggedIn

/** A poll is written in CreatePollActivity, opened from the story feed's menu, and heads the feed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class PollScreensTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own LocalApi,
     * which tearDown closes.
     */
    private val api = LocalApi()

    @Before
    fun setUp() {
        startLoggedIn(api)
    }

    @After
    fun tearDown() = api.close()

    @Test
    fun aWrittenPollIsSentAndHeadsTheFeed() {
        val feed = openFeed(api)
        feed.findViewById<MaterialToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_item_create_poll, 0)
        // Robolectric records the startActivityForResult call instead of launching it. The same
        // intent is used both to build the poll screen and to route the result back to the feed.
        val next = shadowOf(feed).nextStartedActivityForResult
        assertEquals(CreatePollActivity::class.java.name, next.intent.component!!.className)
        val poll = Robolectric.buildActivity(CreatePollActivity::class.java, next.intent).setup().get()
        idleSocial()
        val fragment = poll.supportFragmentManager.fragments.filterIsInstance<CreatePollFragment>().single()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.createPollRecyclerView)
        // The EditTexts are taken in row order. zip pairs the three strings with the first three
        // fields, so the question must be the top field and the two answers the next two. Any
        // further field stays empty.
        val fields = shownRows(list).flatMap { descendants(it.itemView).filterIsInstance<EditText>().toList() }
        listOf("Tea or coffee?", "Tea", "Coffee").zip(fields).forEach { (text, field) -> field.setText(text) }
        idleSocial()
        // The reply is set before the send click so the create_poll request gets this poll, with
        // id 61 and two options.
        api.body = """{"success":true,"post_v2":{"id":"61","content":"Tea or coffee?","created_at":"2026-12-01T10:00:00.000Z","user":{"id":"1","username":"me"},
            "options":[{"id":7,"answer":"Tea","vote_count":0},{"id":8,"answer":"Coffee","vote_count":0}]}}"""
        fragment.requireView().findViewById<android.view.View>(R.id.createPollButton).performClick()
        // Idles until the poll screen calls finish, so the request and its result are both in
        // place before they are read.
        idleUntil { poll.isFinishing }
        val sent = JsonParser.parseString(api.on("posts/create_poll").single().body).asJsonObject
        assertEquals("Tea or coffee?", sent["question"].asString)
        assertEquals(listOf("Tea", "Coffee"), sent.getAsJsonArray("options").map { it.asString })
        val result = shadowOf(poll)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // receiveResult delivers the code and intent to the feed as onActivityResult would, making
        // the feed take in the new poll.
        shadowOf(feed).receiveResult(next.intent, result.resultCode, parcelled(result.resultIntent))
        idleSocial()
        // Post 61 from the create reply must sit ahead of every row the feed had already loaded.
        assertEquals("61", (feedRows(feed).first() as app.feed.viewholder.PostViewHolder).item.id)
    }
}
