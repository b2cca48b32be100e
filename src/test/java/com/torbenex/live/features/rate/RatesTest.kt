/*
 * Opens RatesActivity and ProfileFriendActivity logged in against the local stub and exercises
 * reviews: listing them, deleting one after a confirm dialog, and loading then submitting the
 * user's own rating through the rate dialog. Each step swaps api.body before the action that
 * triggers the next request. idleSocial lets that request and its UI update finish before the
 * checks. Dialogs are found among the activity's fragments, and their controls are reached through
 * the dialog window's view tree. The last test recreates the activity with the rate dialog open
 * and expects the dialog to be gone, not restored.
 */
package com.torbenex.live.features.rate

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import app.rating.RateDialogFragment
import dialogs.ConfirmDialogFragment
import com.torbenex.live.features.profile.activity.ProfileFriendActivity
import com.torbenex.live.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.LocalApi
import testing.idleSocial
import testing.shownTexts
import testing.startLoggedIn
import testing.taskIntent
import testing.view

/** A user's reviews, also opened from the profile, through the real screens against the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class RatesTest {
    private val api = LocalApi()
    /**
     * Each read maps the recorded requests to "METHOD uri" strings for comparing against the
     * expected routes.
     */
    private val requests get() = api.requests.map { "${it.method} ${it.uri}" }

    @Before
    fun setUp() {
        startLoggedIn(api)
    }

    @After
    fun tearDown() = api.close()

    @Test
    fun ratesScreenListsTheReviewsUnderTheAverage() {
        api.body = """{"success":true,"score":4.5,"reviews":[
            |{"id":"9","rating":5,"comment":"great","reviewable_type":"User","reviewable_id":"42","reviewed_by":"7","created_at":"2026-03-01T10:00:00Z","reviewer":{"id":"7","username":"ann"}},
            |{"id":"10","rating":4,"comment":"fine","reviewable_type":"User","reviewable_id":"42","reviewed_by":"8","created_at":"2026-03-02T10:00:00Z","reviewer":{"id":"8","username":"cy"}}]}""".trimMargin()
        // taskIntent passes 42 and bob; the review query uses 42 as reviewable_id with
        // reviewable_type User.
        val rates = Robolectric.buildActivity(RatesActivity::class.java,
            taskIntent(RatesActivity::class.java, "42", "bob")).setup().get()
        idleSocial()
        println(requests); println(shownTexts(rates))
        // Exactly one request is expected, and the first page is numbered 0.
        assertEquals(listOf("GET /api/v1/reviews?reviewable_type=User&reviewable_id=42&page=0"), requests)
        // Two reviews yield three adapter items, one more than the review count.
        assertEquals(3, rates.view<RecyclerView>(R.id.recycler).adapter!!.itemCount)
    }

    @Test
    fun longPressingAReviewDeletesItAfterConfirming() {
        // The same body answers both the list load and the later delete, so it carries the review
        // list as well as a message.
        api.body = """{"success":true,"message":"Deleted","score":5.0,"reviews":[{"id":"9","rating":5,"comment":"great","reviewable_type":"User",
            |"reviewable_id":"42","reviewed_by":"1","created_at":"2026-03-01T10:00:00Z","reviewer":{"id":"1","username":"me"}}]}""".trimMargin()
        val rates = Robolectric.buildActivity(RatesActivity::class.java,
            taskIntent(RatesActivity::class.java, "42", "bob")).setup().get() as RatesActivity
        idleSocial()
        val list = rates.view<RecyclerView>(R.id.recycler)
        // Robolectric does not lay the list out on its own, so measuring and laying it out at 360
        // by 720 creates the child views that can be long-pressed.
        list.measure(0, 0); list.layout(0, 0, 360, 720)
        // Child 1 is the row of review 9, as the DELETE path checked below confirms.
        list.getChildAt(1).performLongClick()
        idleSocial()
        val confirm = rates.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single()
        // A shown dialog's buttons live in its window's decor view; requireView is the fallback
        // when the fragment has no dialog window.
        val root = confirm.dialog?.window?.decorView ?: confirm.requireView()
        // single fails if the dialog has no Yes button, or more than one.
        testing.descendants(root).filterIsInstance<com.google.android.material.button.MaterialButton>().single { it.text.toString() == "Yes" }.performClick()
        idleSocial()
        assertEquals("DELETE /api/v1/reviews/9", requests.last())
    }

    @Test
    fun rateButtonLoadsMyRatingAndSubmitsTheNewOne() {
        api.body = """{"success":true,"profile":{"id":"42","username":"bob"}}"""
        val profile = Robolectric.buildActivity(ProfileFriendActivity::class.java,
            taskIntent(ProfileFriendActivity::class.java, "42")).setup().get()
        idleSocial()
        // Swapped after the profile has loaded, so both the rating load and the submit get this
        // existing review with rating 3.
        api.body = """{"success":true,"score":4.0,"review":{"id":"9","rating":3,"comment":"ok","reviewable_type":"User",
            |"reviewable_id":"42","reviewed_by":"1"}}""".trimMargin()
        profile.view<View>(R.id.button_rate).performClick()
        idleSocial()
        assertEquals("GET /api/v1/reviews/new?reviewable_type=User&reviewable_id=42", requests.last())
        val dialog = profile.supportFragmentManager.fragments.filterIsInstance<RateDialogFragment>().single()
        val root = dialog.dialog?.window?.decorView ?: dialog.requireView()
        val stars = root.findViewById<RatingBar>(R.id.rating_bar)
        assertEquals(3f, stars.rating)
        // A tap on the right half of the fourth of the five stars picks 4.
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // Measuring with unspecified specs gives the bar its natural width, and the width inside
        // the padding spans the five stars.
        val fiveStars = stars.apply { measure(unspecified, unspecified) }.measuredWidth - stars.paddingLeft - stars.paddingRight
        // 0.72 of that width is 3.6 star widths from the left edge, which lies inside the fourth
        // star.
        val x = stars.paddingLeft + fiveStars * 0.72f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down followed by an up at the same point makes a tap; y is the bar's vertical
            // middle.
            stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, stars.height / 2f, 0))
        }
        // The padded comment is expected to arrive trimmed as "nice".
        root.findViewById<EditText>(R.id.comment).setText(" nice ")
        root.findViewById<View>(R.id.submit).performClick()
        idleSocial()
        assertEquals("POST /api/v1/reviews", requests.last())
        val review = com.google.gson.JsonParser.parseString(api.last.body).asJsonObject.getAsJsonObject("review")
        // The loaded review's id 9 goes back together with the new rating 4.
        assertEquals("9", review.get("id").asString)
        assertEquals(4, review.get("rating").asInt)
        assertEquals("User", review.get("reviewable_type").asString)
        assertEquals("42", review.get("reviewable_id").asString)
        assertEquals("nice", review.get("comment").asString)
    }

    @Test
    fun turningThePhoneWithTheRatingOpenClosesIt() {
        api.body = """{"success":true,"profile":{"id":"42","username":"bob"}}"""
        val controller = Robolectric.buildActivity(ProfileFriendActivity::class.java,
            taskIntent(ProfileFriendActivity::class.java, "42")).setup()
        idleSocial()
        api.body = """{"success":true,"score":4.0,"review":{"id":"9","rating":3,"comment":"ok","reviewable_type":"User",
            |"reviewable_id":"42","reviewed_by":"1"}}""".trimMargin()
        controller.get().view<View>(R.id.button_rate).performClick()
        idleSocial()
        assertTrue(controller.get().supportFragmentManager.fragments.any { it is RateDialogFragment })
        // The recreated activity loads the profile again, so the body is reset to a profile reply
        // before recreating.
        api.body = """{"success":true,"profile":{"id":"42","username":"bob"}}"""
        controller.recreate()
        idleSocial()
        // Checks that the activity itself survived the recreate; only the dialog should be gone.
        assertFalse(controller.get().isFinishing)
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is RateDialogFragment })
    }
}
