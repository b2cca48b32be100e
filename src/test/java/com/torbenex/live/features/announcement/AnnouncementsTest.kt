/*
 * Runs the announcement list and detail screens against a local server, with a logged-in session
 * set up before each test and the server closed after. The list test checks the first page
 * request, then lays out the list so its rows exist. It opens one row, and that detail screen
 * fetches the announcement by its id. The failure test makes the detail fetch fail and expects the
 * server's message as a toast, with the title left empty.
 */
package com.torbenex.live.features.announcement

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torbenex.live.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testing.HomeFixtures
import testing.HomeFixtures.await
import testing.LocalApi

/** The announcement list (GET announcements?page) and one announcement opened from it (GET announcements/{id}). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class AnnouncementsTest {
    private val api = LocalApi()

    @Before
    fun setUp() {
        HomeFixtures.login()
        HomeFixtures.pointAt(api)
    }

    @After
    fun tearDown() = api.close()

    /**
     * JSON for one announcement whose content is HTML; the detail screen must show it as plain
     * text with the tags removed.
     */
    private fun announcement(id: String, title: String) =
        """{"id":"$id","title":"$title","content":"<b>Body $id</b>","created_at":"2024-01-02T03:04:05.000Z","image":{}}"""

    @Test
    fun theListShowsPageZeroAndARowOpensItsAnnouncement() {
        api.body = """{"success":true,"status":200,"announcements":[${announcement("a1", "First")},${announcement("a2", "Second")}]}"""
        val list = HomeFixtures.start(AnnouncementsActivity::class.java)
        val recycler = list.findViewById<RecyclerView>(R.id.announcementsRecycler)
        // Waits until the adapter holds both entries; a missing adapter counts as zero.
        await { (recycler.adapter?.itemCount ?: 0) == 2 }
        assertEquals("GET", api.last.method)
        assertEquals("/api/v1/announcements", api.last.path)
        // The list asks for page 0 first, with no other query parameters.
        assertEquals(mapOf("page" to "0"), api.last.query)
        assertEquals(listOf("Bearer t0k3n"), api.last.headers["Authorization"])
        // Measuring and laying out make the recycler create view holders, so the row at position 1
        // can be found.
        recycler.measure(0, 0); recycler.layout(0, 0, 720, 1400)
        val row = recycler.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Second", row.findViewById<TextView>(R.id.announcementTitle).text.toString())

        // Body for the next request, which is the detail fetch started by the click below.
        api.body = """{"success":true,"status":200,"announcement":${announcement("a2", "Second in full")}}"""
        row.findViewById<TextView>(R.id.detailsAction).performClick()
        val next = shadowOf(list).nextStartedActivity
        assertEquals(AnnouncementActivity::class.java.name, next.component!!.className)
        val detail = HomeFixtures.start(AnnouncementActivity::class.java, next)
        val title = detail.window.decorView.findViewById<TextView>(R.id.announcementTitle)
        await { title.text.isNotEmpty() }
        assertEquals("/api/v1/announcements/a2", api.last.path)
        assertEquals("Second in full", title.text.toString())
        assertEquals("Body a2", detail.window.decorView.findViewById<TextView>(R.id.announcementContent).text.toString())
    }

    @Test
    fun anAnnouncementThatFailsToLoadShowsTheErrorAsAToast() {
        api.body = """{"success":true,"status":200,"announcements":[${announcement("a1", "First")}]}"""
        val list = HomeFixtures.start(AnnouncementsActivity::class.java)
        val recycler = list.findViewById<RecyclerView>(R.id.announcementsRecycler)
        await { (recycler.adapter?.itemCount ?: 0) == 1 }
        recycler.measure(0, 0); recycler.layout(0, 0, 720, 1400)
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.detailsAction).performClick()

        // Set after the row's click but before the detail screen starts, so only the detail fetch
        // gets the 404.
        api.status = 404
        api.body = """{"success":false,"message":"This announcement was removed"}"""
        val detail = HomeFixtures.start(AnnouncementActivity::class.java, shadowOf(list).nextStartedActivity)
        await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("/api/v1/announcements/a1", api.last.path)
        assertEquals("This announcement was removed", ShadowToast.getTextOfLatestToast())
        // On failure the title is never filled, so it stays empty.
        assertEquals("", detail.window.decorView.findViewById<TextView>(R.id.announcementTitle).text.toString())
    }
}
