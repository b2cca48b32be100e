/*
 * Opens a friend row's options sheet twice on the friends pager and picks a different action each
 * time, email and then credit transfer. Each pick must close the sheet and start a screen
 * addressed to that friend. The shared tap helper performs the open, pick and close check.
 * startedBy and startNext then read the fired intent and launch it.
 */
package com.torbenex.live.features.friends

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.friendrequests.FriendsFragment
import com.torbenex.live.R
import com.torbenex.live.features.email.activity.ComposeEmailActivity
import com.torbenex.live.features.friends.activity.FriendsPagerActivity
import com.torbenex.live.features.myaccount.TransferCreditActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.LocalApi
import testing.HomeFixtures
import testing.startLoggedIn
import testing.startNext
import testing.startedBy
import testing.view

/** A friend row's options sheet (email or transfer credit to a friend) on the friends screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class FriendSheetJobsTest {
    /**
     * A fresh local server for each test, closed after it.
     */
    private val api = LocalApi()

    @After
    fun tearDown() = api.close()

    @Test
    fun friendSheetWritesAnEmailOrTransfersCreditToTheFriend() {
        startLoggedIn(api)
        // A single friend bob, so the first laid-out row is always his.
        api.body = """{"success":true,"total":1,"users":[{"id":"7","username":"bob"}]}"""
        val pager = Robolectric.buildActivity(FriendsPagerActivity::class.java).setup().get()
        val friends = pager.supportFragmentManager.fragments.filterIsInstance<FriendsFragment>().single()
        val list = pager.view<RecyclerView>(R.id.recycler)
        HomeFixtures.await { list.adapter!!.itemCount == 1 }
        // Layout is needed so that getChildAt(0) in tap has a row to click.
        list.measure(0, 0); list.layout(0, 0, 360, 720)
        // The fragment's friendActionsHelper is the sheet the options button shows. It is fetched
        // once and reused for both taps.
        val sheet = friends.friendActionsHelper!!

        // Opens bob's sheet, picks the row with the given id, and checks that the sheet closed. It
        // returns the intent the pager started.
        fun tap(row: Int): android.content.Intent {
            list.getChildAt(0).findViewById<View>(R.id.options).performClick()
            assertTrue(sheet.isShowing)
            sheet.findViewById<View>(row)!!.performClick()
            assertFalse(sheet.isShowing)
            return startedBy(pager)
        }

        val mail = tap(R.id.btnSendMail)
        assertEquals(ComposeEmailActivity::class.java.name, mail.component!!.className)
        // The compose screen opens with bob already filled in as the recipient.
        assertEquals("bob", startNext(mail).findViewById<EditText>(R.id.usernameTextInput).text.toString())

        val transfer = tap(R.id.transfer_credit)
        assertEquals(TransferCreditActivity::class.java.name, transfer.component!!.className)
        // The transfer screen is prefilled the same way, showing that the sheet passes the
        // friend's username to both screens.
        assertEquals("bob", startNext(transfer).findViewById<EditText>(R.id.usernameTextInput).text.toString())
    }
}
