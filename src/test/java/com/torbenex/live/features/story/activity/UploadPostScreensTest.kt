/*
 * Drives post creation from the feed: its create tab starts UploadPostActivity, the test fills the
 * body, and the toolbar's create action posts to the LocalApi stub. compose opens the feed and the
 * composer and returns both. Tests can then feed the composer's result intent back to the feed
 * through its shadow and check the feed's rows. Other tests cover the photo button's permission
 * and picking paths, mention and hashtag suggestions while typing, and the my posts tab's request
 * and rows. Whatever api.body holds answers each request, so every test sets it just before the
 * action that needs it.
 */
package com.torbenex.live.features.story.activity

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.example.sisimageeditor.ui.activity.ImageEditActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.torbenex.live.R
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity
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
import testing.startNext
import testing.view
import java.io.File
import java.time.Duration

/** Writing a post in UploadPostActivity as the story screen's create tab opens it; my posts tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class UploadPostScreensTest {
    /**
     * Stub server that records requests, closed after each test.
     */
    private val api = LocalApi()

    @Before
    fun setUp() {
        // Only sign-in runs here; each test opens the feed itself through compose or openFeed.
        startLoggedIn(api)
    }

    @After
    fun tearDown() = api.close()

    private fun texts(view: View) = descendants(view).filterIsInstance<TextView>().map { it.text.toString() }.toList()

    /** The feed and the composer its create tab opened. */
    private fun compose(): Pair<PostActivity, UploadPostActivity> {
        val feed = openFeed(api)
        // Selecting the create tab starts UploadPostActivity, which is read back as the feed's
        // next started activity.
        feed.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.createPostFragment
        val next = shadowOf(feed).nextStartedActivity
        assertEquals(UploadPostActivity::class.java.name, next.component!!.className)
        // The composer is built from the exact intent the feed fired, so it gets the same extras
        // the real path passes.
        return feed to Robolectric.buildActivity(UploadPostActivity::class.java, next).setup().get()
    }

    private fun UploadPostActivity.body() = view<TextView>(R.id.postBodyEditText)

    /** Taps the photos button and refuses the permission it asks for. */
    private fun refusePhotos(composer: UploadPostActivity) {
        composer.view<View>(R.id.postInputPhotosButton).performClick()
        // Reads the request the button made, so the denial is delivered with the same request code
        // and permission list.
        val request = shadowOf(composer).lastRequestedPermission
        // Every requested permission is answered as denied.
        composer.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        // Idles so that the composer's reaction to the denial is in place before the test looks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aWrittenPostIsSentAndHeadsTheFeed() {
        val (feed, composer) = compose()
        // The #beach word in this text is what hashtag_ids is built from.
        composer.body().text = "sunny #beach day"
        api.body = """{"success":true,"post":{"id":"31","content":"sunny #beach day","created_at":"2026-12-01T10:00:00.000Z","user":{"id":"1","username":"me"}}}"""
        // performIdentifierAction fires the toolbar's create item as a tap would.
        composer.view<MaterialToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.create_post, 0)
        // The composer finishes once the POST has answered, so waiting for isFinishing also waits
        // for the request.
        idleUntil { composer.isFinishing }
        val sent = api.on("posts").single { it.method == "POST" }
        val post = JsonParser.parseString(sent.body).asJsonObject.getAsJsonObject("post")
        assertEquals("sunny #beach day", post["content"].asString)
        // The one tag in "sunny #beach day" is sent with its leading #.
        assertEquals("#beach", post.getAsJsonArray("hashtag_ids").single().asString)
        val result = shadowOf(composer)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // Hands the composer's result back to the feed as a returning activity result. An empty
        // Intent is used when the feed recorded no for-result launch.
        shadowOf(feed).receiveResult(shadowOf(feed).nextStartedActivityForResult?.intent ?: android.content.Intent(), Activity.RESULT_OK, parcelled(result.resultIntent))
        idleSocial()
        // The new post, id 31, must head the feed.
        assertEquals("31", (feedRows(feed).first() as app.feed.viewholder.PostViewHolder).item.id)
    }

    @Test
    fun aNewPostShowsOnceInMyPosts() { // the tab's first page already brings the new post
        val (feed, composer) = compose()
        composer.body().text = "fresh"
        val post = """{"id":"31","content":"fresh","created_at":"2026-12-01T10:00:00.000Z","user":{"id":"1","username":"me"}}"""
        // The same post is both the create answer's post and the tab page's posts, so it would
        // appear twice if both were added.
        api.body = """{"success":true,"post":$post,"posts":[$post]}"""
        composer.view<MaterialToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.create_post, 0)
        idleUntil { composer.isFinishing }
        shadowOf(feed).receiveResult(shadowOf(feed).nextStartedActivityForResult?.intent ?: android.content.Intent(), Activity.RESULT_OK, parcelled(shadowOf(composer).resultIntent))
        feed.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.ownPostFragment
        idleSocial()
        val lists = descendants(feed.window.decorView).filterIsInstance<RecyclerView>().filter { it.isShown }.toList()
        // Counts matching rows across every shown list; exactly one must match.
        assertEquals(1, lists.sumOf { l -> shownRows(l).count { "fresh" in texts(it.itemView) } })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aGalleryPictureGoesWithTheTypedText() {
        val (_, composer) = compose()
        composer.body().text = "look"
        // Camera is granted in advance, so the button goes straight to the source picker instead
        // of asking for permission.
        shadowOf(composer.application).grantPermissions(Manifest.permission.CAMERA)
        composer.view<View>(R.id.postInputPhotosButton).performClick()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // The picker offers two items, and index 1 is the gallery.
        assertEquals(listOf("Take photo", "Choose from gallery"), (0..1).map { picker.listView.adapter.getItem(it) })
        shadowOf(picker.listView).performItemClick(1)
        val file = File(composer.cacheDir, "picked.jpg")
        // An 8 by 8 bitmap saved as JPEG at quality 90 serves as the picked picture.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val gallery = shadowOf(composer).nextStartedActivityForResult.intent
        // The gallery's answer carries the file's Uri as its data.
        shadowOf(composer).receiveResult(gallery, Activity.RESULT_OK, android.content.Intent().setData(Uri.fromFile(file)))
        // A picked picture leads on to the image editor, whose result is handed back as well.
        val edit = shadowOf(composer).nextStartedActivityForResult.intent
        // The editor is built from the composer's own intent, and its result code and intent are
        // returned unchanged.
        val editor = Robolectric.buildActivity(ImageEditActivity::class.java, edit).setup().get()
        shadowOf(composer).receiveResult(edit, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        // encodedImage is filled asynchronously after the editor returns.
        idleUntil { composer.encodedImage.isNotEmpty() }
        // The typed text must survive the trip through the gallery and the editor.
        assertEquals("look", composer.body().text.toString())
        api.body = """{"success":true,"post":{"id":"32","content":"look","created_at":"2026-12-01T10:00:00.000Z","user":{"id":"1","username":"me"}}}"""
        composer.view<MaterialToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.create_post, 0)
        idleUntil { composer.isFinishing }
        val post = JsonParser.parseString(api.on("posts").single { it.method == "POST" }.body).asJsonObject.getAsJsonObject("post")
        assertEquals("look", post["content"].asString)
        // The picture is sent as a JPEG data URI; /9j/ is how the JPEG start-of-image marker looks
        // in base64.
        assertTrue(post["files"].asString.startsWith("data:image/jpeg;base64,/9j/"))
    }

    @Test
    fun aRefusedCameraThatMayStillBeAskedForIsExplainedAndAskedForAgain() {
        val (_, composer) = compose()
        // A rationale flag of true for CAMERA means the permission was refused but may still be
        // asked for.
        shadowOf(composer.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        refusePhotos(composer)
        val explanation = ShadowDialog.getLatestDialog() as? AlertDialog
        assertEquals("You need to accept camera and storage permission to use this feature",
            explanation?.findViewById<TextView>(android.R.id.message)?.text?.toString())
        // Accepting the explanation asks again, this time for storage and camera together, in that
        // order.
        explanation!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
            shadowOf(composer).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun aCameraRefusedForGoodOpensTheAppSettingsDialog() {
        val (_, composer) = compose()
        // No rationale to show (Robolectric's default) is how Android tells a permission refused for good.
        refusePhotos(composer)
        // A refusal for good starts the EasyPermissions settings holder activity instead of asking
        // again.
        val settings = shadowOf(composer).nextStartedActivityForResult
        assertEquals(AppSettingsDialogHolderActivity::class.java.name, settings?.intent?.component?.className)
        // The last request is still the first camera-only one, so nothing new was asked for.
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(composer).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun typingAMentionListsTheUsersToPick() {
        val (_, composer) = compose()
        api.body = """{"success":true,"users":[{"user":{"id":"2","username":"bob"}},{"user":{"id":"5","username":"carol"}}]}"""
        // A trailing @ starts the mention lookup.
        composer.body().text = "hi @"
        // Advances the main looper clock 600 ms so that the composer's delayed lookup can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        idleSocial()
        assertEquals("GET", api.on("posts/mention_users").single().method)
        val list = composer.view<RecyclerView>(R.id.mentions_recycler)
        val rows = shownRows(list)
        assertTrue(rows.map { texts(it.itemView) }.flatten().containsAll(listOf("bob", "carol")))
        // Typing "ca" after the @ narrows the list already shown down to carol.
        composer.body().text = "hi @ca"
        idleSocial()
        val narrowed = shownRows(list)
        assertEquals(listOf("carol"), narrowed.flatMap { texts(it.itemView) })
        narrowed.single().itemView.performClick()
        // Picking replaces the partial "@ca" with "@carol" and a trailing space.
        assertEquals("hi @carol ", composer.body().text.toString())
    }

    @Test
    fun typingAHashtagSuggestsTags() {
        val (_, composer) = compose()
        api.body = """{"success":true,"hashtags":[{"name":"#beach"},{"name":"#bees"}]}"""
        val body = composer.body()
        // With focus and the caret at 0, the characters are inserted one at a time as typing
        // would, so the composer sees each change.
        body.requestFocus()
        val edit = body as android.widget.EditText
        edit.setSelection(0)
        "sunny #be".forEach { edit.text.insert(edit.selectionEnd, it.toString()) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        idleSocial()
        // The query sent is the tag word without its #: "be".
        assertEquals("be", api.on("posts/get_hashtags").single().query["query"])
        val popup = shadowOf(composer.application).latestPopupWindow
        assertTrue(popup.isShowing)
        // The popup's content is measured and laid out by hand so that its rows exist to search.
        popup.contentView.measure(0, 0); popup.contentView.layout(0, 0, 360, 800)
        val beach = descendants(popup.contentView).filterIsInstance<TextView>().first { it.text.toString() == "#beach" }
        // Walks up from the #beach text to the nearest ancestor with a click listener and taps it.
        generateSequence(beach as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // Runs of spaces are collapsed and the ends trimmed, so only the words count: the partial
        // "#be" must become "#beach".
        assertEquals("sunny #beach", composer.body().text.toString().replace(Regex(" +"), " ").trim())
    }

    @Test
    fun theMyPostsTabShowsMyOwnPosts() {
        val feed = openFeed(api)
        api.body = """{"success":true,"posts":[{"id":"21","content":"mine only","created_at":"2026-12-01T10:00:00.000Z","user":{"id":"1","username":"me"}}]}"""
        feed.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.ownPostFragment
        idleSocial()
        // The tab asks for posts with type=own_post.
        assertTrue(api.on("posts").any { it.query["type"] == "own_post" })
        val lists = descendants(feed.window.decorView).filterIsInstance<RecyclerView>().filter { it.isShown }.toList()
        assertTrue(lists.any { l -> shownRows(l).any { "mine only" in texts(it.itemView) } })
    }

    @Test
    fun theMyPostsTabAsksForItsFirstPageOnce() { // the view model's init and the tab each loaded page 0, so every post showed twice
        val feed = openFeed(api)
        api.body = """{"success":true,"posts":[{"id":"21","content":"mine only","created_at":"2026-12-01T10:00:00.000Z","user":{"id":"1","username":"me"}}]}"""
        feed.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.ownPostFragment
        val own = { descendants(feed.window.decorView).filterIsInstance<RecyclerView>().filter { it.isShown }.flatMap { l -> shownRows(l).filter { "mine only" in texts(it.itemView) } }.count() }
        // Waits until the row appears, then idles again so that a second load, if any, would have
        // arrived too.
        idleUntil { own() > 0 }
        idleSocial()
        // Exactly one own_post request and exactly one matching row.
        assertEquals(1, api.on("posts").count { it.query["type"] == "own_post" })
        assertEquals(1, own())
    }
}
