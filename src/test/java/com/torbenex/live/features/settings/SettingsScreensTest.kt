/*
 * Robolectric tests for the settings screen and the screens reached from it: password, PIN and
 * security question changes, language, feedback, theme, cache and the terms web page. All of them
 * run against a LocalApi while logged in. setUp points the app at the server, stores a login token
 * and sets a default body holding every server-side setting, which the settings screen reads when
 * it opens. Tests then replace `api.body` or `api.status` before the action they check, and
 * inspect `api.last`, the stored pref flags or the next started activity. The theme and cache
 * tests also reset process-wide state that other tests would otherwise see.
 */
package com.torbenex.live.features.settings

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import app.imageloader.ImageLoader
import app.theme.ThemeManager
import app.ui.binding.ActivityChangePasswordBinding
import app.ui.binding.ActivityLanguageBinding
import app.ui.common.SimpleDialogFragment
import binding.FeedbackBinding
import binding.SettingBinding
import com.google.gson.JsonParser
import com.torbenex.live.features.account.LoginActivity
import com.torbenex.live.features.language.LanguageActivity
import com.torbenex.live.features.splash.SplashActivity
import com.torbenex.live.features.web.WebActivity
import dialogs.ConfirmDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowToast
import session.SessionStore
import testing.AccountSettingsFixtures.app
import testing.AccountSettingsFixtures.logIn
import testing.AccountSettingsFixtures.pointAppAt
import testing.AccountSettingsFixtures.start
import testing.AccountSettingsFixtures.waitUntil
import testing.LocalApi
import testing.crashesDuring
import testing.jpegUri

/** Settings, change password, language and feedback screens against a local server, logged in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class SettingsScreensTest {
    /**
     * Each test instance gets its own server; tearDown closes it after the test.
     */
    private val api = LocalApi()
    /**
     * A getter, so every use builds a fresh SessionStore over the app and reads the current prefs.
     */
    private val store get() = SessionStore(app)
    /**
     * Reads a Boolean pref flag, false when it is unset; javaObjectType passes the boxed Boolean
     * class that the store's generic get expects.
     */
    private fun flag(key: String) = store.prefStore.get(Boolean::class.javaObjectType, false, key)

    @Before
    fun setUp() {
        // The app must point at the server and hold a token before any screen starts, since
        // screens send requests as they open.
        pointAppAt(api)
        logIn("t0k3n")
        // Default answer for the settings load; trimMargin strips the leading "|" margins. The mix
        // of true and false values lets each switch be checked against its own field.
        api.body = """{"success":true,"status":200,"mention_notification":true,"in_app_email":false,
            |"email_notification":true,"private_chat_notification":false,"other_notifications":true,
            |"profile_rating":false,"taggable":true,"room_admin_notification":true}""".trimMargin()
    }

    @After
    fun tearDown() = api.close()

    private fun dialog(activity: androidx.fragment.app.FragmentActivity): SimpleDialogFragment? {
        // Runs pending fragment transactions so a dialog that was just shown is already in the
        // fragment list.
        activity.supportFragmentManager.executePendingTransactions()
        // Returns the newest SimpleDialogFragment, or null when none is shown.
        return activity.supportFragmentManager.fragments.filterIsInstance<SimpleDialogFragment>().lastOrNull()
    }

    private fun openSettings(): Pair<SettingActivity, SettingBinding> {
        val screen = start<SettingActivity>()
        // taggable is true in the default body, so a checked allow-tag switch shows the loaded
        // settings have been applied.
        waitUntil { (screen.binding as SettingBinding).switchAllowTag.isChecked }
        return screen to screen.binding as SettingBinding
    }

    /** The screen asks users/users_setting with the stored token and sets the switches from the answer. */
    @Test
    fun settingsLoadFromTheServerIntoTheSwitches() {
        val (_, views) = openSettings()
        assertEquals("GET", api.last.method)
        assertEquals("/api/v1/users/users_setting", api.last.path)
        // The stored token is sent as a Bearer Authorization header.
        assertEquals(listOf("Bearer t0k3n"), api.last.headers["Authorization"])
        assertTrue(views.switchMentionNotification.isChecked)
        // in_app_email false is what drives the friends-only email switch.
        assertFalse(views.switchEmailFromFriendOnly.isChecked)
        assertTrue(views.switchEmailNotification.isChecked)
        assertFalse(views.switchPrivateChat.isChecked)
        assertTrue(views.switchOtherNotification.isChecked)
        assertFalse(views.switchProfileRating.isChecked)
        assertTrue(views.switchAllowTag.isChecked)
        assertTrue(views.switchRoomAdminNotification.isChecked)
    }

    /** A toggled switch posts its field and new value to users/update_settings; the answer is shown. */
    @Test
    fun togglingASwitchPostsTheFieldAndShowsTheResult() {
        val (screen, views) = openSettings()
        api.body = """{"success":true,"status":200,"message":"ok"}"""
        // The mention switch starts checked from the load, so this click sends the value "false".
        views.switchMentionNotification.performClick()
        waitUntil { dialog(screen) != null }
        assertEquals("POST", api.last.method)
        assertEquals("/api/v1/users/update_settings", api.last.path)
        // The field name and the new value go as form fields, the value as the text "false".
        assertEquals(mapOf("field" to "mention_notification", "value" to "false"), api.last.form)
        // The dialog shows a fixed success text, not the server's "ok".
        assertEquals("Setting has been changed successfully", dialog(screen)!!.messageText.toString())
    }

    /** The sound/vibration and shared-image switches are stored locally. */
    @Test
    fun localSwitchesAreStoredInPrefs() {
        val (_, views) = openSettings()
        // Both switches start unchecked from an empty pref, so one click each stores true under
        // its key.
        views.switchSoundAndVibration.performClick()
        views.swicthLoadSharedImage.performClick()
        assertTrue(flag("enable_chat_room_audio_vibration"))
        assertTrue(flag("loadsharedimage"))
    }

    /** Classic chat, once confirmed, is stored (light chat cleared) and the app restarts from the splash. */
    @Test
    fun classicChatIsStoredAndTheAppRestarts() {
        // Light chat is stored first, so the test can see it cleared when classic chat is chosen.
        store.putFlag("light_chat", true)
        val (screen, views) = openSettings()
        views.swicthClassicChat.performClick()
        // Checking classic chat unchecks light chat at once, before anything is confirmed.
        assertFalse(views.swicthLightChat.isChecked)
        screen.supportFragmentManager.executePendingTransactions()
        val confirm = screen.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single()
        // The right button of the confirm dialog is the confirming one.
        confirm.binding.rightButton.performClick()
        assertTrue(flag("classicchat"))
        assertFalse(flag("light_chat"))
        assertTrue(screen.isFinishing)
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        // The splash is started with exactly these flags, which clear the task before the app
        // restarts.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
    }

    /** Light chat, once confirmed, is stored (classic chat cleared) and the app restarts from the splash. */
    @Test
    fun lightChatIsStoredAndTheAppRestarts() {
        // The mirror case: classic chat is stored first and has to end up cleared.
        store.putFlag("classicchat", true)
        val (screen, views) = openSettings()
        views.swicthLightChat.performClick()
        assertFalse(views.swicthClassicChat.isChecked)
        confirmDialog(screen).binding.rightButton.performClick()
        assertTrue(flag("light_chat"))
        assertFalse(flag("classicchat"))
        assertEquals(SplashActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    /** The passwords go as JSON to PATCH users/update_password; the answer's message is shown. */
    @Test
    fun changePasswordPatchesUpdatePassword() {
        val screen = start<ChangePasswordActivity>()
        val views = screen.binding as ActivityChangePasswordBinding
        api.body = """{"success":true,"status":200,"message":"Password changed"}"""
        // The spaces around the old password are given on purpose; the expected body carries it
        // trimmed as "old".
        views.oldPasswordTextInput.setText(" old ")
        views.newPasswordTextInput.setText("n3w")
        views.confirmPasswordTextInput.setText("n3w")
        views.securityAnswerTextInput.setText("blue")
        views.button.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("PATCH", api.last.method)
        assertEquals("/api/v1/users/update_password", api.last.path)
        // Parsed JSON trees are compared, so key order and whitespace do not matter.
        assertEquals(JsonParser.parseString("""{"user":{"current_password":"old","password":"n3w",
            |"password_confirmation":"n3w","security_answer":"blue"}}""".trimMargin()), JsonParser.parseString(api.last.body))
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast())
    }

    /** Changing the password, error path: a 401 ends the session and opens login. */
    @Test
    fun changePasswordUnauthorizedLogsOutAndOpensLogin() {
        val screen = start<ChangePasswordActivity>()
        // A 401 status with success false stands for a session the server no longer accepts.
        api.status = 401
        api.body = """{"success":false,"message":"Unauthorized"}"""
        (screen.binding as ActivityChangePasswordBinding).button.performClick()
        // The button is clicked with every field left empty; the test then waits until the screen
        // starts any activity.
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        // The login flag is cleared before the login screen opens.
        assertFalse(flag("login"))
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    /** Picking a language stores its code, restarts from the splash, and the next screen shows in it. */
    @Test
    fun pickingALanguageStoresItAndRestartsInIt() {
        val screen = start<LanguageActivity>()
        val list = (screen.binding as ActivityLanguageBinding).languageRecycler
        // Measures and lays out at a fixed size, so the RecyclerView creates child views that can
        // be clicked.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        list.getChildAt(1).performClick()
        // The second row stores "bn" in the default shared prefs under language_local.
        assertEquals("bn", android.preference.PreferenceManager.getDefaultSharedPreferences(app).getString("language_local", null))
        assertTrue(screen.isFinishing)
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        val again = start<LanguageActivity>()
        // A newly started screen takes its configuration locale from the stored code.
        assertEquals("bn", again.resources.configuration.locales[0].language)
    }

    /** The feedback text goes as JSON to users/feedback; success clears the form and thanks the user. */
    @Test
    fun feedbackIsPostedAndTheFormCleared() {
        val screen = start<FeedbackActivity>()
        val views = screen.binding as FeedbackBinding
        api.body = """{"success":true,"status":200,"message":"ok"}"""
        views.sendEmail.performClick()
        // A click with empty text sends no request.
        assertTrue(api.requests.isEmpty())
        views.bodyTextInput.setText("The chat freezes")
        views.sendEmail.performClick()
        waitUntil { dialog(screen) != null }
        assertEquals("POST", api.last.method)
        assertEquals("/api/v1/users/feedback", api.last.path)
        assertEquals(listOf("Bearer t0k3n"), api.last.headers["Authorization"])
        assertEquals("The chat freezes", JsonParser.parseString(api.last.body).asJsonObject["feedback"].asString)
        assertEquals("We received your feedback and get back to you soon!", dialog(screen)!!.messageText.toString())
        // Success empties the text field.
        assertEquals("", views.bodyTextInput.text.toString())
    }

    @Test
    fun feedbackThatGetsAnEmptyAnswerKeepsItsTextToSendAgain() {
        val screen = start<FeedbackActivity>()
        val views = screen.binding as FeedbackBinding
        // crashesDuring collects the throwables raised inside the block; the test requires that
        // there are none.
        val crashes = crashesDuring {
            // The first send gets a 204 with an empty body and no JSON to parse.
            api.status = 204
            api.body = ""
            views.bodyTextInput.setText("The chat freezes")
            views.sendEmail.performClick()
            // Waits only until the first request is recorded, then switches the server to a normal
            // answer.
            waitUntil { api.requests.size == 1 }
            api.status = 200
            api.body = """{"success":true,"status":200,"message":"ok"}"""
            views.sendEmail.performClick()
            waitUntil { dialog(screen) != null }
        }
        assertEquals(emptyList<Throwable>(), crashes)
        // The second send carries the same text, so it was kept after the empty answer.
        assertEquals("The chat freezes", JsonParser.parseString(api.last.body).asJsonObject["feedback"].asString)
    }

    /** An image picked from the gallery goes with the feedback it was attached to, and not with the next one. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anImageSentWithOneFeedbackIsNotSentAgainWithTheNext() {
        // The test runs in Robolectric's native graphics mode, so bitmap work on the picked image
        // uses real pixels.
        val screen = start<FeedbackActivity>()
        val views = screen.binding as FeedbackBinding
        shadowOf(screen).clickMenuItem(com.torbenex.live.R.id.attachment)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 1, 1) // gallery
        // Choosing gallery (list index 1) starts a picker for a result; its intent is taken to
        // answer it.
        val picker = shadowOf(screen).nextStartedActivityForResult.intent
        // Returns a JPEG uri built by the jpegUri helper as the picked image.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, Intent().setData(jpegUri("bug.jpg")))
        api.body = """{"success":true,"status":200,"message":"ok"}"""
        views.bodyTextInput.setText("The chat freezes")
        views.sendEmail.performClick()
        waitUntil { dialog(screen) != null }
        val first = JsonParser.parseString(api.last.body).asJsonObject
        // The attachment goes inline as a JPEG data URI under base64_file.
        assertTrue(first["base64_file"].asString.startsWith("data:image/jpeg;base64,"))

        views.bodyTextInput.setText("The list is empty")
        views.sendEmail.performClick()
        waitUntil { api.requests.size == 2 }
        val second = JsonParser.parseString(api.last.body).asJsonObject
        assertEquals("The list is empty", second["feedback"].asString)
        // The second send passes whether it leaves base64_file out or sends it empty, because a
        // missing key reads as "".
        assertEquals("", second["base64_file"]?.asString.orEmpty())
    }

    private fun confirmDialog(screen: SettingActivity): ConfirmDialogFragment {
        screen.supportFragmentManager.executePendingTransactions()
        // last() throws when no confirm dialog is shown, which fails the test at this point.
        return screen.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().last()
    }

    /** "allow tag" asks first; "No" puts the switch back, "Yes" posts taggable with the new value. */
    @Test
    fun allowTagAsksBeforePostingTaggable() {
        val (screen, views) = openSettings()
        // The request count after the settings load, used to prove that "No" sends nothing.
        val loaded = api.requests.size
        views.switchAllowTag.performClick()
        // The left button declines; the switch goes back to checked and no request is made.
        confirmDialog(screen).binding.leftButton.performClick()
        assertTrue(views.switchAllowTag.isChecked)
        assertEquals(loaded, api.requests.size)
        views.switchAllowTag.performClick()
        // The right button confirms; the switch's new value, false, is then posted.
        confirmDialog(screen).binding.rightButton.performClick()
        waitUntil { api.requests.size > loaded }
        assertEquals("/api/v1/users/update_settings", api.last.path)
        assertEquals(mapOf("field" to "taggable", "value" to "false"), api.last.form)
    }

    /** Turning the profile rating off, once confirmed, posts reviews/locked_profile with the token and shows the answer's message. */
    @Test
    fun disablingProfileRatingPostsLockedProfile() {
        val (screen, views) = openSettings()
        api.body = """{"success":true,"status":200,"message":"Profile rating disabled"}"""
        views.switchProfileRating.performClick()
        confirmDialog(screen).binding.rightButton.performClick()
        // Waits until the latest request is no longer the settings load, that is, until the
        // confirmed change was sent.
        waitUntil { api.last.path != "/api/v1/users/users_setting" }
        assertEquals("POST", api.last.method)
        assertEquals("/api/v1/reviews/locked_profile", api.last.path)
        assertEquals(listOf("Bearer t0k3n"), api.last.headers["Authorization"])
        waitUntil { dialog(screen) != null }
        assertEquals("Profile rating disabled", dialog(screen)!!.messageText.toString())
    }

    /** The dark theme, once picked and confirmed, is stored, the app restarts, and screens open in it. */
    @Test
    fun darkThemeIsStoredAndScreensOpenInIt() {
        // try/finally resets ThemeManager's shared currentDarkMode, so later tests do not start in
        // dark mode.
        try {
            val (screen, views) = openSettings()
            views.changeTheme.performClick()
            val themes = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            // Item 1 of the theme list is the choice that stores "Dark".
            themes.listView.performItemClick(null, 1, 1)
            confirmDialog(screen).binding.rightButton.performClick()
            assertEquals("Dark", ThemeManager.getDarkMode(app))
            // The choice is also written to the ImageLoader prefs under last_dark_mode.
            assertEquals("Dark", ImageLoader.instance.getPreferences(app).getString("last_dark_mode", null))
            assertEquals(SplashActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
            val again = start<SettingActivity>()
            // A screen started after the restart reads "Dark" as its mode.
            assertEquals("Dark", ThemeManager.getDarkMode(again))
        } finally {
            ThemeManager.currentDarkMode.set(null)
        }
    }

    /** Clearing the cache empties Glide's disk cache folder. */
    @Test
    fun clearingTheCacheEmptiesTheImageCache() {
        // Glide is a process-wide singleton: drop one that an earlier test built on its own cache folder.
        com.bumptech.glide.Glide.tearDown()
        // Creates the folder Glide uses by default for its disk cache and puts a 4096-byte file in
        // it, which has to be deleted.
        val cache = java.io.File(app.cacheDir, "image_manager_disk_cache").apply { mkdirs() }
        java.io.File(cache, "old.0").writeBytes(ByteArray(4096))
        val (_, views) = openSettings()
        views.layoutClearCache.performClick()
        // The test passes once the file no longer exists.
        waitUntil { !java.io.File(cache, "old.0").exists() }
    }

    /** The PINs go as JSON to users/change_pin; the server's message is shown. */
    @Test
    fun changePinPostsChangePin() {
        val screen = start<ChangePinActivity>()
        val views = screen.binding as app.ui.binding.ActivityChangePinBinding
        api.body = """{"success":true,"status":200,"message":"PIN changed"}"""
        views.oldPinTextInput.setText("1111")
        views.newPinTextInput.setText("2222")
        views.confirmPinTextInput.setText("2222")
        views.button.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("POST", api.last.method)
        assertEquals("/api/v1/users/change_pin", api.last.path)
        // The PINs go as a flat JSON object, not wrapped under a key.
        assertEquals(JsonParser.parseString("""{"old_pin":"1111","pin":"2222","pin_confirmation":"2222"}"""),
            JsonParser.parseString(api.last.body))
        assertEquals("PIN changed", ShadowToast.getTextOfLatestToast())
    }

    /** A chosen question and the answers go to users/change_security_question; none chosen sends nothing. */
    @Test
    fun changeSecurityQuestionPostsTheChosenQuestion() {
        val screen = start<ChangeSecurityActivity>()
        val views = screen.binding as app.ui.binding.ActivityChangeSecurityBinding
        api.body = """{"success":true,"status":200,"message":"Security question changed"}"""
        // A click with no question chosen is followed by one waitUntil pass; no request may be
        // recorded after it.
        views.button.performClick()
        waitUntil { true }
        assertTrue(api.requests.isEmpty())
        views.securityAnswerTextInput.setText("rex")
        // Spinner position 2 is the question whose text appears in the expected body.
        views.newSecurityQuestion.setSelection(2)
        views.newSecurityAnswerTextInput.setText("Dhaka")
        views.button.performClick()
        waitUntil { api.requests.isNotEmpty() }
        assertEquals("/api/v1/users/change_security_question", api.last.path)
        assertEquals(JsonParser.parseString("""{"old_answer":"rex","security_question":"In which city were you born?",
            |"security_answer":"Dhaka"}""".trimMargin()), JsonParser.parseString(api.last.body))
    }

    /** The rows open the language, feedback, block list and terms screens, and share the app. */
    @Test
    fun rowsOpenTheirScreensAndShareTheApp() {
        val (screen, views) = openSettings()
        // Each call pops the next started activity, so the clicks below have to match the checks
        // one for one.
        fun opened() = shadowOf(screen).nextStartedActivity
        views.language.performClick()
        assertEquals(LanguageActivity::class.java.name, opened().component!!.className)
        views.reportBug.performClick()
        assertEquals(FeedbackActivity::class.java.name, opened().component!!.className)
        views.blockUsers.performClick()
        // Matched by name suffix only, since BlockUserActivity is not referenced directly.
        assertTrue(opened().component!!.className.endsWith("BlockUserActivity"))
        views.termsOfService.performClick()
        val terms = opened()
        assertEquals(com.torbenex.live.features.web.WebActivity::class.java.name, terms.component!!.className)
        // The terms address is passed to WebActivity in the EXTRA_DATA extra.
        assertEquals("https://admin.sample-app.example/terms-and-condition", terms.getStringExtra("EXTRA_DATA"))
        views.shareApp.performClick()
        val share = opened()
        assertEquals(Intent.ACTION_SEND, share.action)
        // Sharing sends ACTION_SEND whose text carries a store listing link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://play.google.com/store/apps/details?id="))
    }

    /** The terms page opened from the settings is still there, and reloads, after the user comes back from another app. */
    @Test
    fun theTermsPageIsStillShownAfterComingBackFromAnotherApp() {
        val (screen, views) = openSettings()
        views.termsOfService.performClick()
        // The web screen is built from the very intent that the settings screen started.
        val web = Robolectric.buildActivity(WebActivity::class.java, shadowOf(screen).nextStartedActivity).setup()
        // Runs the lifecycle a trip to another app causes: pause and stop, then restart, start and
        // resume.
        web.pause().stop().restart().start().resume()
        val page = web.get().binding.web
        assertTrue(page.parent != null)
        // The WebView is still attached to its parent and was never destroyed.
        assertFalse(shadowOf(page).wasDestroyCalled())
        web.get().binding.bottomBar.imageReload.performClick()
        // One reload is recorded, and the last loaded address is still the terms page.
        assertEquals(1, shadowOf(page).reloadInvocations)
        assertEquals("https://admin.sample-app.example/terms-and-condition", shadowOf(page).lastLoadedUrl)
    }
}
