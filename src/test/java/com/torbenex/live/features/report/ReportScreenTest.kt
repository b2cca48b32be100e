/*
 * Runs ReportActivity against the local stub after pointing the app at it and logging in. The
 * report type and the reported id arrive as intent extras. The first test checks that a report
 * without a reason is refused locally, with a toast and no request. It then checks that choosing
 * the first reason posts to users/feedback and shows a confirmation dialog. The second test
 * recreates the activity while that dialog is showing and expects it not to come back.
 */
package com.torbenex.live.features.report

import android.content.Intent
import android.widget.RadioButton
import app.ui.binding.ReportBinding
import app.ui.common.SimpleDialogFragment
import com.google.gson.JsonParser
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
import org.robolectric.shadows.ShadowToast
import testing.AccountSettingsFixtures.app
import testing.AccountSettingsFixtures.logIn
import testing.AccountSettingsFixtures.pointAppAt
import testing.AccountSettingsFixtures.waitUntil
import testing.LocalApi

/** Reporting a user or post goes out as a feedback post to users/feedback: its type, what is reported and the reason. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class ReportScreenTest {
    private val api = LocalApi()

    @Before
    fun setUp() {
        pointAppAt(api)
        logIn()
    }

    @After
    fun tearDown() = api.close()

    @Test
    fun aReportNeedsAReasonAndIsPostedAsFeedback() {
        val intent = Intent(app, ReportActivity::class.java).putExtra("TYPE_EXTRA", "report_user").putExtra("ID_EXTRA", "42")
        val screen = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        // binding is cast to ReportBinding to reach the report button and the reason group.
        val views = screen.binding as ReportBinding
        views.btnReport.performClick()
        assertEquals("Please select a reason.", ShadowToast.getTextOfLatestToast())
        // No request may go out before a reason is chosen.
        assertTrue(api.requests.isEmpty())
        api.body = """{"success":true,"status":200,"message":"ok"}"""
        (views.reasonGroup.getChildAt(0) as RadioButton).performClick()
        views.btnReport.performClick()
        waitUntil {
            // Committing pending fragment transactions on every poll lets a dialog shown with a
            // plain commit appear in the fragment list.
            screen.supportFragmentManager.executePendingTransactions()
            screen.supportFragmentManager.fragments.any { it is SimpleDialogFragment }
        }
        assertEquals("POST", api.last.method)
        assertEquals("/api/v1/users/feedback", api.last.path)
        // The feedback string is type, a space, the id, a colon, then the reason: report_user, 42
        // and Fake account.
        assertEquals("report_user 42: Fake account", JsonParser.parseString(api.last.body).asJsonObject["feedback"].asString)
        val shown = screen.supportFragmentManager.fragments.filterIsInstance<SimpleDialogFragment>().single()
        assertEquals("The report has been sent for review.", shown.messageText.toString())
    }

    /** The card a sent report shows is closed when the phone turns: a card built again would show only "Ok". */
    @Test
    fun turningThePhoneWithTheSentCardOpenClosesIt() {
        val intent = Intent(app, ReportActivity::class.java).putExtra("TYPE_EXTRA", "report_user").putExtra("ID_EXTRA", "42")
        val controller = Robolectric.buildActivity(ReportActivity::class.java, intent).setup()
        val views = controller.get().binding as ReportBinding
        api.body = """{"success":true,"status":200,"message":"ok"}"""
        (views.reasonGroup.getChildAt(0) as RadioButton).performClick()
        views.btnReport.performClick()
        waitUntil {
            controller.get().supportFragmentManager.executePendingTransactions()
            controller.get().supportFragmentManager.fragments.any { it is SimpleDialogFragment }
        }
        controller.recreate()
        // Flushes the recreated activity's fragment transactions, so a restored dialog would show
        // up in the list.
        controller.get().supportFragmentManager.executePendingTransactions()
        assertFalse(controller.get().isFinishing)
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is SimpleDialogFragment })
    }
}
