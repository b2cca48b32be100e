package com.torbenex.live

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import app.model3.User2
import com.torbenex.live.features.account.LoginActivity
import com.torbenex.live.features.home.activity.HomeActivity
import com.torbenex.live.features.splash.SplashActivity
import testing.startFirebase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
 * and where the splash goes after its 5 seconds. The fresh start is also the README's start command:
 * it saves target/start.png and prints the activity that shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class StartTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Starts the launcher activity, lets the splash run out and starts the activity it opens. */
    private fun start(): Activity {
        // The system creates the manifest's providers before the first activity; Firebase starts there.
        startFirebase()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get()
        assertTrue(app is InWeApplication)
        assertTrue(splash is SplashActivity)
        assertNotNull("the component injects the splash", (splash as SplashActivity).sessionStore)
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertTrue(splash.isFinishing)
        val next = shadowOf(splash).nextStartedActivity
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
    fun loggedInStartShowsHome() {
        val store = SessionStore(app)
        store.putValue(User2(), "user")
        store.putFlag("login", true)
        assertEquals(HomeActivity::class.java, start().javaClass)
    }
}
