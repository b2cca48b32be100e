/*
 * Drives my own profile over the local API. setUp logs in, serves a profile with both a photo and
 * a cover, and waits until the cover is loaded, so each test starts on a fully loaded screen. The
 * tests click the profile's images and cards, then check the popup windows that open or the
 * activities that are started, using startedBy for the intent each click starts. startNext is used
 * to start that intent when the target screen's own state matters.
 */
package com.torbenex.live.features.profile

import com.torbenex.live.R
import com.torbenex.live.features.footprint.FootPrintActivity
import com.torbenex.live.features.friends.activity.FriendsPagerActivity
import com.torbenex.live.features.gift.activity.GiftActivity
import com.torbenex.live.features.profile.activity.MyProfileActivity
import com.torbenex.live.features.rate.RatesActivity
import com.torbenex.live.features.story.activity.PostActivity
import navigation.ActivityLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import requests.RoomJoinRequest
import testing.LocalApi
import testing.HomeFixtures
import testing.myProfileBody
import testing.startLoggedIn
import testing.startNext
import testing.startedBy

/** My profile's ways out: full-screen photos, my posts, my friends/gifts/footprints/ratings. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class MyProfileJobsTest {
    private val api = LocalApi()
    private lateinit var profile: MyProfileActivity

    @Before
    fun setUp() {
        startLoggedIn(api)
        // The extra fields give the profile both a photo URL and a cover URL.
        api.body = myProfileBody(""""profile_picture":{"url":"http://127.0.0.1/p.jpg"},"cover_photo":{"url":"http://127.0.0.1/c.jpg"}""")
        profile = Robolectric.buildActivity(MyProfileActivity::class.java).setup().get()
        // Waiting on the cover means both image fields are in place before any tap.
        HomeFixtures.await { profile.user?.cover != null }
    }

    @After
    fun tearDown() = api.close()

    /** The loaded photo and cover each open full screen; the close button dismisses the popup. */
    @Test
    fun photoAndCoverOpenFullScreen() {
        profile.views.profile.performClick()
        val photo = org.robolectric.Shadows.shadowOf(profile.application).latestPopupWindow
        assertTrue(photo.isShowing)
        // The photo opens full screen, with a width of MATCH_PARENT.
        assertEquals(android.view.ViewGroup.LayoutParams.MATCH_PARENT, photo.width)
        // The popup's ib_close button dismisses it.
        photo.contentView.findViewById<android.view.View>(R.id.ib_close).performClick()
        assertFalse(photo.isShowing)
        profile.views.cover.performClick()
        val cover = org.robolectric.Shadows.shadowOf(profile.application).latestPopupWindow
        // The cover opens a new popup rather than reusing the photo's, and that popup is showing.
        assertTrue(cover !== photo && cover.isShowing)
    }

    /** With neither a photo nor a cover, tapping either opens nothing. */
    @Test
    fun photoAndCoverTapsAreIgnoredWhenIHaveNeither() {
        // Only a name is given, so this second profile has neither a photo nor a cover.
        api.body = myProfileBody(""""name":"Me"""")
        val bare = Robolectric.buildActivity(MyProfileActivity::class.java).setup().get()
        HomeFixtures.await { bare.user != null }
        bare.views.profile.performClick()
        bare.views.cover.performClick()
        // A null latest popup means neither tap opened one.
        assertNull(org.robolectric.Shadows.shadowOf(bare.application).latestPopupWindow)
    }

    /** The posts card opens the posts screen on my own posts. */
    @Test
    fun postsCardOpensMyOwnPosts() {
        profile.views.profilePostCardView.performClick()
        val next = startedBy(profile)
        assertEquals(PostActivity::class.java.name, next.component!!.className)
        // The own-posts flag is passed as the int 1, and the started posts screen selects its
        // ownPostFragment tab.
        assertEquals(1, next.getIntExtra("ACTION_SHOW_OWN_POST_FRAGMENT", 0))
        val posts = startNext(next)
        val tabs = posts.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNav)
        assertEquals(R.id.ownPostFragment, tabs.selectedItemId)
    }

    /** The friends, footprints and gifts cards open their screens; the rating row opens my ratings. */
    @Test
    fun cardsOpenMyFriendsFootprintsGiftsAndRatings() {
        // Each click's intent is read right after the click, so every card is checked against its
        // own started screen.
        profile.views.layoutFriends.performClick()
        assertEquals(FriendsPagerActivity::class.java.name, startedBy(profile).component!!.className)
        profile.views.profileFootprintsCardView.performClick()
        assertEquals(FootPrintActivity::class.java.name, startedBy(profile).component!!.className)
        profile.views.profileGiftsCardView.performClick()
        assertEquals(GiftActivity::class.java.name, startedBy(profile).component!!.className)
        profile.views.profileRatingLinearLayout.performClick()
        val rates = startedBy(profile)
        assertEquals(RatesActivity::class.java.name, rates.component!!.className)
        // The ratings intent carries a RoomJoinRequest holding my id "1" and my name "me".
        val request = ActivityLauncher.getExtra(rates) as RoomJoinRequest<*>
        assertEquals("1", request.id)
        assertEquals("me", request.name)
    }
}
