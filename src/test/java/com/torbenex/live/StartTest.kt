package com.torbenex.live

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import app.model3.User2
import com.torbenex.live.features.account.LoginActivity
import com.torbenex.live.features.home.activity.HomeActivity
import com.torbenex.live.features.splash.SplashActivity
import com.torbenex.live.features.terms.TermsConditionsActivity
import testing.startFirebase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import session.SessionStore
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The app from its launcher, as the system starts it: the application and its component, the splash,
 * and where the splash goes after its 5 seconds (with the terms above it until the user agrees). The fresh start is also the README's start command:
 * it saves target/start.png and prints the activity that shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class StartTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Starts the launcher activity and lets the splash run out. */
    private fun runSplash(): Activity {
        // The system creates the manifest's providers before the first activity; Firebase starts there.
        startFirebase()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get()
        assertTrue(app is InWeApplication)
        assertTrue(splash is SplashActivity)
        assertNotNull("the component injects the splash", (splash as SplashActivity).sessionStore)
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertTrue(splash.isFinishing)
        return splash
    }

    /** Runs the splash and starts the activity it opens (the first it starts; the terms may lie above it). */
    private fun start(): Activity {
        val splash = runSplash()
        val next = generateSequence { shadowOf(splash).nextStartedActivity }.last()
        return Robolectric.buildActivity(activityClass(next), next).setup().get()
    }

    @Suppress("UNCHECKED_CAST")
    private fun activityClass(intent: Intent) = Class.forName(intent.component!!.className) as Class<Activity>

    @Test
    fun freshStartShowsLogin() {
        val shown = start()
        println("Showing: " + shown.javaClass.name)
        assertEquals(LoginActivity::class.java, shown.javaClass)
        val root = shown.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        root.draw(Canvas(bitmap))
        val png = File("target/start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved: " + png.absolutePath)
    }

    @Test
    fun theTermsShowAboveTheNextScreenUntilTheUserAgrees() {
        val splash = runSplash()
        val above = shadowOf(splash).nextStartedActivity // the last started
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        val terms = Robolectric.buildActivity(activityClass(above), above).setup().get()
        assertEquals(TermsConditionsActivity::class.java, terms.javaClass)
        terms.findViewById<View>(R.id.btnAgree).performClick()
        assertTrue(terms.isFinishing)

        val again = runSplash()
        assertEquals(LoginActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        assertNull(shadowOf(again).nextStartedActivity)
    }

    @Test
    fun loggedInStartShowsHome() {
        val store = SessionStore(app)
        store.putValue(User2(), "user")
        store.putFlag("login", true)
        assertEquals(HomeActivity::class.java, start().javaClass)
    }
}
