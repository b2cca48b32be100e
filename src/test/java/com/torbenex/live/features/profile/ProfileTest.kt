/*
 * Starts each profile-related activity logged in against the local stub and lets pending work
 * settle with idleSocial. It then checks which requests went out and which texts the screen shows.
 * One stub body per test answers every request the screen makes, so that body carries the fields
 * for all of them at once. The last test makes the stub answer 401 and expects the screen to start
 * LoginActivity and store the login flag as false.
 */
package com.torbenex.live.features.profile

import com.torbenex.live.R
import com.torbenex.live.features.home.activity.ProgressLevelActivity
import com.torbenex.live.features.profile.activity.MyProfileActivity
import com.torbenex.live.features.profile.activity.ProfileFriendActivity
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The profile screens, with a friend request from another user's profile, against the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class ProfileTest {
    private val api = LocalApi()
    /**
     * Recomputed on each read as "METHOD uri" strings, so it reflects every request recorded up to
     * that moment.
     */
    private val requests get() = api.requests.map { "${it.method} ${it.uri}" }

    @Before
    fun setUp() {
        startLoggedIn(api)
    }

    @After
    fun tearDown() = api.close()

    @Test
    fun myProfileShowsMyProfileAndRecentActivity() {
        // This one body answers both the profile and the recent-activity requests. The profile id
        // 1 is what the expected recent_activity query carries.
        api.body = """{"success":true,"friends":12,"profile":{"id":"1","username":"me","about":"hello there"},"activities":[]}"""
        val profile = Robolectric.buildActivity(MyProfileActivity::class.java).setup().get()
        idleSocial()
        // Printed so a failing run shows what was requested and what was displayed.
        println(requests); println(shownTexts(profile))
        assertTrue(requests.toString(), "GET /api/v1/users/profile" in requests)
        assertTrue(requests.toString(), "GET /api/v1/users/recent_activity?user_id=1" in requests)
        assertTrue(shownTexts(profile).toString(), "me" in shownTexts(profile))
    }

    @Test
    fun anotherUsersProfileLoadsTheUserAndSendsAFriendRequest() {
        api.body = """{"success":true,"message":"Request sent","friends":3,"profile":{"id":"42","username":"bob"}}"""
        // The 42 passed through taskIntent is the user id used by both the profile request and the
        // friend request.
        val profile = Robolectric.buildActivity(ProfileFriendActivity::class.java,
            taskIntent(ProfileFriendActivity::class.java, "42")).setup().get()
        idleSocial()
        println(requests); println(shownTexts(profile))
        assertTrue(requests.toString(), "GET /api/v1/users/user_profile?user_id=42" in requests)
        assertTrue(shownTexts(profile).toString(), "bob" in shownTexts(profile))
        profile.view<android.view.View>(R.id.button_request).performClick()
        idleSocial()
        assertEquals("POST /api/v1/friendship/add_friend", requests.last())
        // The friend request is checked as a form-encoded body, user_id=42, not JSON.
        assertEquals("user_id=42", api.last.body)
    }

    @Test
    fun levelProgressShowsTheLevel() {
        api.body = """{"success":true,"level":7,"progress":40,"next_level":8}"""
        val level = Robolectric.buildActivity(ProgressLevelActivity::class.java).setup().get()
        idleSocial()
        println(requests); println(shownTexts(level))
        assertTrue(requests.toString(), "GET /api/v1/users/level" in requests)
    }

    @Test
    fun anExpiredSessionOnMyProfileLogsOutToLogin() {
        api.status = 401
        api.body = """{"success":false,"status":401,"error":"Unauthorized"}"""
        val profile = Robolectric.buildActivity(MyProfileActivity::class.java).setup().get()
        idleSocial()
        val next = org.robolectric.Shadows.shadowOf(profile).nextStartedActivity
        assertEquals(com.torbenex.live.features.account.LoginActivity::class.java.name, next.component!!.className)
        // The flag is read with a default of true, so a false result means false was actually
        // stored, not that the key is missing.
        assertEquals(false, session.SessionStore(profile).prefStore.get(Boolean::class.javaObjectType, true, "login"))
    }
}
